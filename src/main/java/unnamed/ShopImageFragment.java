/*
 * Shows one shop image in a full-screen ImageView made in code, with no layout file. onCreateView
 * builds the view. onViewCreated sets the top bar to the shop's name and asks ImageLoader to load
 * the url taken from the arguments.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import me.melnedor.base.ui.commonviews.TopBarType;
import me.melnedor.base.ui.commonviews.TopBarView;
import me.melnedor.base.ui.screens.main.MainActivity;

/** An image of a shop in full (arguments "shopName" and "imageValue", the image's url), under the shop's name. */
public final class ShopImageFragment extends TopBarFragment {
    public ImageView imageView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        imageView = new ImageView(requireContext());
        // FIT_CENTER keeps the whole image visible at its own aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs a MainActivity host and arguments; without arguments, requireArguments throws.
        MainActivity activity = (MainActivity) getHostActivity();
        TopBarView.setupTopBar(activity, TopBarType.PAGE, requireArguments().getString("shopName"), false, this);
        activity.getSupportActionBar().show();
        ImageLoader.load(imageView, requireArguments().getString("imageValue"), null);
    }
}
