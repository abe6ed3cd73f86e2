/*
 * A side panel that drives the zone map through a ZoneMapController. When its view is created, it
 * finds the ZoneMapFragment in the parent's main container. It then routes typed text and the find
 * button to the controller, and the two help buttons to that fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/** The side panel of the shops screen: the zone search, the location settings and the map's help. */
public final class ShopsSlideMenuFragment extends Fragment {
    public ZoneMapController controller;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shops_slide_menu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects a ZoneMapFragment already placed in main_container of the parent fragment
        // manager; any other fragment there fails the cast.
        ZoneMapFragment shops = (ZoneMapFragment) getParentFragmentManager().findFragmentById(R.id.main_container);
        controller = new ZoneMapController(shops);
        EditText query = view.findViewById(R.id.zone_query);
        // Each text change is passed whole, as a string, to a ViewBindingCallback of kind 1 over
        // the controller's textHolder.
        query.addTextChangedListener((TextChangedListener) text -> new ViewBindingCallback(1, controller.textHolder).invoke(text.toString()));
        // The search runs at once on the UI thread, because run is called directly rather than
        // posted.
        view.findViewById(R.id.zone_find).setOnClickListener(button -> new ZoneMapController.SearchRunnable(controller).run());
        view.findViewById(R.id.zone_location_settings).setOnClickListener(button -> shops.openLocationSettings());
        view.findViewById(R.id.zone_map_help).setOnClickListener(button -> shops.openMapHelp());
    }
}
