/*
 * Base for the password screen's Kotlin Function1 callbacks. The constructor casts its presenter
 * argument to PasswordPresenter, so passing any other type fails at once. activity() reaches the
 * host activity through the presenter's view, which must be a PasswordFragment. finish and fail
 * use that activity to close the progress dialog and show a message.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;
import me.melnedor.base.R;
import me.melnedor.base.ui.screens.login.passwordfragment.PasswordFragment;
import me.melnedor.base.ui.screens.login.passwordfragment.PasswordPresenter;

/** What the password screen's callbacks share: the presenter whose request they end, and how they end it. */
public abstract class PasswordCallback implements Function1 {
    public final int kind;
    public final PasswordPresenter presenter;

    protected PasswordCallback(int kind, Object presenter) {
        this.kind = kind;
        this.presenter = (PasswordPresenter) presenter;
    }

    public FragmentActivity activity() {
        return ((PasswordFragment) presenter.view).getHostActivity();
    }

    /** Closes the progress dialog and tells the user how the request ended. */
    public void finish(int titleId, int messageId) {
        DialogManager.dismissProgressDialog();
        DialogManager.showMessageFromResources(activity(), titleId, messageId);
    }

    public void fail(int messageId) {
        // The message always appears under the generic error title.
        finish(R.string.error_title, messageId);
    }
}
