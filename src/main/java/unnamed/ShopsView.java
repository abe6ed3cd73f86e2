/*
 * The contract between the shops presenter and its screen. As a top bar listener, it routes the
 * search button to toggleSearchBar by default.
 */
package unnamed;

import java.util.List;

import me.melnedor.base.ui.commonviews.TopBarView;

/** The shops screen as its presenter sees it; the top bar's search button shows or hides its search box. */
public interface ShopsView extends TopBarView.TopBarListener {
    void onShopsLoaded(List<ShopItem> items);

    /** Shows that the shops are being loaded. */
    void showLocationHint();

    void openLocationSettings();

    /** Shows that the loading is over. */
    void showInfoDialog();

    void openMapHelp();

    void toggleSearchBar();

    /**
     * Implementations get the search toggle without having to override this.
     */
    @Override
    default void onSearchButtonClick() {
        toggleSearchBar();
    }
}
