/*
 * On a failed password change it clears the presenter's save-in-progress flag before showing the
 * general error message, so a later save is not blocked.
 */
package unnamed;

import kotlin.Unit;
import me.melnedor.base.R;

/** The password could not be changed: saving may be tried again. */
public final class SaveErrorCallback extends PasswordCallback {
    public SaveErrorCallback(int kind, Object presenter) {
        super(kind, presenter);
    }

    @Override
    public Object invoke(Object error) {
        presenter.saveInProgress = false;
        fail(R.string.error_general);
        return Unit.INSTANCE;
    }
}
