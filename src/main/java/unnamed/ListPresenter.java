/*
 * Passes a list of items of any type to its CategoryAdapter through submitItems, and keeps no
 * state of its own.
 */
package unnamed;

import java.util.List;

/** Puts the items of a list screen into its adapter. */
public final class ListPresenter {
    public final CategoryAdapter adapter;

    public ListPresenter(CategoryAdapter adapter) {
        this.adapter = adapter;
    }

    public void setItems(List<?> items) {
        adapter.submitItems(items);
    }
}
