/*
 * Extends PasswordCallback to reach the password presenter and its dialog helpers, and ignores the
 * error object. The in-progress flag is cleared before the message is shown.
 */
package unnamed;

import kotlin.Unit;
import me.melnedor.base.R;

/** The login failed: the button may be used again, and the user is told. */
public final class LoginErrorCallback extends PasswordCallback {
    public LoginErrorCallback(int kind, Object presenter) {
        super(kind, presenter);
    }

    @Override
    public Object invoke(Object error) {
        presenter.loginInProgress = false;
        fail(R.string.login_failed);
        return Unit.INSTANCE;
    }
}
