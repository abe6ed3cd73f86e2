/*
 * When run, it reveals the zone map fragment's content and then selects the shop item's zone,
 * looking up that zone's page in the ZoneRegistry singleton.
 */
package unnamed;

/** Shows a shop's zone on the map of the shops screen. */
public final class ItemActionRunnable implements Runnable {
    public final ZoneMapFragment fragment;
    public final ShopItem shopItem;

    public ItemActionRunnable(ZoneMapFragment fragment, ShopItem shopItem) {
        this.fragment = fragment;
        this.shopItem = shopItem;
    }

    @Override
    public void run() {
        fragment.showContent();
        fragment.selectZone(ZoneRegistry.getInstance().pageOf(shopItem.zoneCode), 1, shopItem.zoneCode);
    }
}
