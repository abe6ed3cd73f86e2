/*
 * The presenter starts loading as soon as it is constructed. load shows the location hint and asks
 * the core for all shops. It keeps the shops that pass both filters, makes the info dialog call,
 * and gives the list to the view, or null on error.
 */
package unnamed;

import com.zenrezo.core.CoreWrapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Loads the venue's shops into the shops screen: those of the zone on page zoneFilter and of the category
 * categoryFilter, or all where a filter is null.
 */
public final class ZonePresenter {
    public final ShopsView view;
    public final Long zoneFilter;
    public final Long categoryFilter;
    public final CoreWrapper core;

    public ZonePresenter(ShopsView view, Long zoneFilter, Long categoryFilter, CoreWrapper core) {
        this.view = view;
        this.zoneFilter = zoneFilter;
        this.categoryFilter = categoryFilter;
        this.core = core;
        // load runs inside the constructor, so the view and the core must be ready before the
        // presenter is built.
        load();
    }

    /** Loads the shops anew; on failure the screen shows none. */
    public void load() {
        view.showLocationHint();
        core.getShops(shops -> {
            List<ShopItem> kept = new ArrayList<>();
            ZoneRegistry zones = ZoneRegistry.getInstance();
            // The zone data is read before any shop's zone code is mapped to a page, because
            // pageOf does not load it.
            zones.ensureLoaded();
            for (ShopItem shop : shops) {
                // With zoneFilter 3, a shop whose zone code maps to page 3 is kept; an unknown
                // code gives page -1 and is kept only when the filter is null.
                boolean inZone = zoneFilter == null || zoneFilter.equals(Long.valueOf(zones.pageOf(shop.zoneCode)));
                if (inZone && (categoryFilter == null || shop.categoryIds.contains(categoryFilter))) {
                    kept.add(shop);
                }
            }
            view.showInfoDialog();
            view.onShopsLoaded(kept);
            return Unit.INSTANCE;
        }, error -> {
            view.showInfoDialog();
            // On failure the view gets null rather than an empty list.
            view.onShopsLoaded(null);
            return Unit.INSTANCE;
        });
    }
}
