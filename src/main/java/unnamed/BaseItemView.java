/*
 * Base row that binds an item of any type and gives outside code a public way to fire its action
 * codes.
 */
package unnamed;

import android.content.Context;

import io.nlopez.smartadapters.views.BindableLinearLayout;

/** A list row of any item, reporting its actions by code to the list's listener. */
public abstract class BaseItemView extends BindableLinearLayout<Object> {

    public BaseItemView(Context context) {
        super(context);
    }

    public void notifyAction(int action) {
        // Lets code outside the row report an action code through the library's notifyItemAction.
        notifyItemAction(action);
    }
}
