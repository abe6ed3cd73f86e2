/*
 * Reports a refused new password through fail, with the general error message, without reading the
 * error.
 */
package unnamed;

import kotlin.Unit;
import me.melnedor.base.R;

/** The new password was refused. */
public final class RenewErrorCallback extends PasswordCallback {
    public RenewErrorCallback(int kind, Object presenter) {
        super(kind, presenter);
    }

    @Override
    public Object invoke(Object error) {
        fail(R.string.error_general);
        return Unit.INSTANCE;
    }
}
