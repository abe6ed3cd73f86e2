/*
 * A single adapter event listener forwards each row action and its item to whichever callbacks are
 * set. Events that arrive while callbacks is null are dropped, and the position and view are never
 * passed on.
 */
package unnamed;

import android.view.View;

import io.nlopez.smartadapters.utils.ViewEventListener;

/** Hears the rows of a list: hands each action that a row reports, with the row's item, to the screen's callbacks. */
public final class ItemTypeRegistry implements ViewEventListener<Object> {
    public ActivityCallbacks<Object> callbacks;

    @Override
    public void onViewEvent(int action, Object item, int position, View view) {
        if (callbacks != null) {
            callbacks.onActionSelected(action, item);
        }
    }
}
