/*
 * On a renewed session it only dismisses the progress dialog; the result passed in is ignored.
 */
package unnamed;

import kotlin.Unit;

/** The session is renewed. */
public final class RefreshSuccessCallback extends PasswordCallback {
    public RefreshSuccessCallback(int kind, Object presenter) {
        super(kind, presenter);
    }

    @Override
    public Object invoke(Object result) {
        DialogManager.dismissProgressDialog();
        return Unit.INSTANCE;
    }
}
