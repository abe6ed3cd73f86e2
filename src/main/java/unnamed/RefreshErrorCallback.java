/*
 * Reports a failed session renewal through the base callback's fail, with the general error
 * message; the error itself is not read.
 */
package unnamed;

import kotlin.Unit;
import me.melnedor.base.R;

/** The session could not be renewed. */
public final class RefreshErrorCallback extends PasswordCallback {
    public RefreshErrorCallback(int kind, Object presenter) {
        super(kind, presenter);
    }

    @Override
    public Object invoke(Object error) {
        fail(R.string.error_general);
        return Unit.INSTANCE;
    }
}
