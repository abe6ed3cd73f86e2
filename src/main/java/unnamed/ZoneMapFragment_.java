/*
 * The generated layer of the shops screen. onCreate reads the arguments and the core into the
 * parent's fields while registering itself with its own ViewInjector, and onCreateView inflates
 * the layout. onViewCreated then makes the notifier call onViewsReady, which looks up every view,
 * builds the shop list adapter, and wires the search field and the pager buttons. findView answers
 * those lookups from the inflated layout.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import me.melnedor.base.ui.screens.main.MainActivity;
import me.melnedor.base.ui.screens.shops.adapter.ShopAdapter_;

/**
 * The shops screen with its layout, views, core and arguments ("zoneFilter", the page of the zone whose shops it
 * lists, and "zoneName", the zone it shows on the map), as the generated layer of ZoneMapFragment.
 */
public final class ZoneMapFragment_ extends ZoneMapFragment implements ViewFinder, ItemClickListener {
    /**
     * One notifier per fragment: only listeners registered while it is current receive its view
     * callbacks.
     */
    public final ViewInjector viewNotifier = new ViewInjector();
    public View contentView;

    public static ZoneMapFragment_ newInstance(Long zoneFilter, String zoneName) {
        Bundle arguments = new Bundle();
        // A Bundle stores a long only as a primitive, so a null zoneFilter is left out, and
        // onCreate turns its absence back into null.
        if (zoneFilter != null) {
            arguments.putLong("zoneFilter", zoneFilter);
        }
        arguments.putString("zoneName", zoneName);
        ZoneMapFragment_ fragment = new ZoneMapFragment_();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous current notifier is saved and restored after super.onCreate. Registrations
        // made during this onCreate, including inside super.onCreate, go to this fragment's
        // notifier, and later registrations do not.
        ViewInjector previousNotifier = ViewInjector.current;
        ViewInjector.current = viewNotifier;
        ViewInjector.register(this);
        Bundle arguments = requireArguments();
        // containsKey tells an absent filter apart from 0, since getLong alone returns 0 for a
        // missing key.
        zoneFilter = arguments.containsKey("zoneFilter") ? arguments.getLong("zoneFilter") : null;
        zoneName = arguments.getString("zoneName");
        // The host activity must be a MainActivity, or this cast throws.
        core = ((MainActivity) requireActivity()).coreWrapper;
        // super.onCreate runs after the fields are set, so the parent already sees the arguments
        // and the core.
        super.onCreate(savedInstanceState);
        ViewInjector.current = previousNotifier;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_zone_map, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewsReady and the other hooks on this fragment, which registered itself during
        // onCreate.
        viewNotifier.notifyViews(this);
    }

    @Override
    public <T extends View> T findView(int id) {
        // Returns null before onCreateView has inflated the layout.
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onViewsReady(ViewFinder finder) {
        mapContainer = finder.findView(R.id.zone_map_container);
        mapWebView = finder.findView(R.id.zone_web_map);
        listContainer = finder.findView(R.id.zone_list_container);
        pagerContainer = finder.findView(R.id.zone_pager_container);
        emptyView = finder.findView(R.id.zone_empty);
        loadingContainer = finder.findView(R.id.zone_loading);
        errorContainer = finder.findView(R.id.zone_error);
        shopsList = finder.findView(R.id.zone_shops);
        titleView = finder.findView(R.id.zone_list_title);
        subtitleView = finder.findView(R.id.zone_list_subtitle);
        hintView = finder.findView(R.id.zone_hint);
        searchInput = finder.findView(R.id.zone_search);
        zoneTitle = finder.findView(R.id.zone_title);
        pageIndicator = finder.findView(R.id.zone_page_indicator);
        indicatorHolder = finder.findView(R.id.zone_indicator_holder);
        prevButton = finder.findView(R.id.zone_previous);
        nextButton = finder.findView(R.id.zone_next);
        zonePager = finder.findView(R.id.zone_pager);
        mapWebView.getSettings().setJavaScriptEnabled(true);
        listener = new ItemTypeRegistry();
        AdapterBuilder<ShopItem> builder = new AdapterBuilder<>(allShops);
        builder.map(ShopItem.class, ShopAdapter_.class);
        builder.registry = listener;
        builder.callbacks = this;
        shopsAdapter = builder.build();
        shopsList.setLayoutManager(new LinearLayoutManager(getContext()));
        shopsList.setAdapter(shopsAdapter);
        searchInput.addTextChangedListener((TextChangedListener) text -> {
            // Removing the pending runnable before posting keeps at most one search queued, so
            // fast typing leads to one run that uses the last text.
            mainHandler.removeCallbacks(searchRunnable);
            mainHandler.post(searchRunnable);
        });
        // The previous and next buttons move the pager one page back or forward with a smooth
        // scroll.
        prevButton.setOnClickListener(button -> zonePager.setCurrentItem(zonePager.getCurrentItem() - 1, true));
        nextButton.setOnClickListener(button -> zonePager.setCurrentItem(zonePager.getCurrentItem() + 1, true));
    }
}
