/*
 * Shows an extra attribute as a title and an image loaded from the attribute's value. The
 * constructor inflates its layout into itself, fills in the title and image, and then gives a
 * header an ImageClickListener built from the same activity, shop name and attribute.
 */
package me.melnedor.base.utils.extra_attribute;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.zenrezo.core.domain.poko.catalog.ExtraAttribute;

import unnamed.ImageLoader;

@SuppressLint("ViewConstructor")
public class ImageExtraAttributeView extends ExtraAttributeView {
    /**
     * Creates a new instance of this view.
     * @param context current application context.
     * @param attribute a non-null extra attribute.
     */
    public ImageExtraAttributeView(Context context, @NonNull ExtraAttribute attribute,
                                   FragmentActivity activity, String shopName) {
        super(context, attribute);

        // With this view passed as the root, the layout is attached here and the call returns this
        // view, so the lookups below search inside it.
        @SuppressLint("InflateParams") View view = inflate(getContext(),
                2131492958, this);
        TextView titleView = view.findViewById(2131296657);
        ImageView imageView = view.findViewById(2131296659);
        titleView.setText(attribute.name);
        ImageLoader.load(imageView, attribute.value, null);

        RelativeLayout header = view.findViewById(2131296660);
        // The listener is set on the header, not on the image.
        header.setOnClickListener(new ImageClickListener(activity, shopName, attribute));
    }
}
