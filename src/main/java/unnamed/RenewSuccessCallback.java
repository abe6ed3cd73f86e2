/*
 * Hands the signed-in user to a LoginSuccessCallback of kind 2 on the same presenter and returns
 * its result, so this path ends exactly as a login does.
 */
package unnamed;

/** The new password is set and the user signed in with it: the app goes on as after a login. */
public final class RenewSuccessCallback extends PasswordCallback {
    public RenewSuccessCallback(int kind, Object presenter) {
        super(kind, presenter);
    }

    @Override
    public Object invoke(Object user) {
        return new LoginSuccessCallback(2, presenter).invoke(user);
    }
}
