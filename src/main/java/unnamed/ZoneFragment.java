/*
 * One page of the zone map. newInstance stores a drawable id under "zone", onCreateView builds a
 * ZoneImageView that shows it, and resetZoom fits the image back to whole while the view exists.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/** A page of the zone map: the image of the zone that its argument "zone" names (a drawable), if any. */
public final class ZoneFragment extends Fragment {
    public ZoneImageView tapImage;

    public static ZoneFragment newInstance(int zone) {
        Bundle arguments = new Bundle();
        arguments.putInt("zone", zone);
        ZoneFragment fragment = new ZoneFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tapImage = new ZoneImageView(requireContext());
        int zone = requireArguments().getInt("zone");
        // 0 is never a valid resource id, so a page created with 0 stays blank instead of failing
        // to load.
        if (zone != 0) {
            tapImage.setImageResourceMap(zone);
        }
        return tapImage;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is dropped here, so after onDestroyView resetZoom does nothing rather than
        // touching a detached view.
        tapImage = null;
    }

    public void resetZoom() {
        if (tapImage != null) {
            tapImage.setZoomOut();
        }
    }
}
