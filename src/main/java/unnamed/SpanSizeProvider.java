/*
 * Tells a two-column grid how many columns each category cell of a shop row spans, reading the
 * row's current category count on every call.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/** The columns a category of a shop row takes in its two-column grid: one, or both for the last of an odd count. */
public final class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {
    public final ShopItem shopItem;

    public SpanSizeProvider(ShopItem shopItem) {
        this.shopItem = shopItem;
    }

    @Override
    public int getSpanSize(int position) {
        int count = shopItem.categories.size();
        // With 5 categories, position 4 is the odd last cell and spans 2 while positions 0 to 3
        // span 1; with 4 categories every cell spans 1.
        return count % 2 == 1 && position == count - 1 ? 2 : 1;
    }
}
