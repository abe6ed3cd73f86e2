/*
 * Casts the result to User and closes the progress dialog. It then starts a refresh of the app
 * configuration whose callback hands the network step to CallbackAdapter, and finally routes on
 * the user's acceptedGdpr flag.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.User;

import kotlin.Unit;

/**
 * The user is signed in: the venue's network is joined where the venue offers one, and the app goes on to home, or
 * first to the profile form while the user has not completed the profile.
 */
public final class LoginSuccessCallback extends PasswordCallback {
    public LoginSuccessCallback(int kind, Object presenter) {
        super(kind, presenter);
    }

    @Override
    public Object invoke(Object result) {
        // The result must be a User; any other type fails here with a ClassCastException.
        User user = (User) result;
        DialogManager.dismissProgressDialog();
        presenter.loginInProgress = false;
        FragmentActivity activity = activity();
        CoreWrapper core = presenter.coreWrapper;
        core.refreshAppConfiguration(configuration -> {
            // The SSID is passed only when the configuration has a flame block that is enabled;
            // otherwise CallbackAdapter of kind 0 receives null.
            new CallbackAdapter(0, core, user).invoke(
                    configuration.flame != null && configuration.flame.enabled ? configuration.flame.ssid : null);
            return Unit.INSTANCE;
        }, null);
        // true clears the back stack and opens home, and false hands the activity and user to
        // CallbackAdapter of kind 1.
        if (user.acceptedGdpr) {
            Navigator.openMain(activity, true);
        } else {
            new CallbackAdapter(1, activity, user).invoke(null);
        }
        return Unit.INSTANCE;
    }
}
