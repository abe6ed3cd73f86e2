/*
 * After a password change it clears the save flag and takes the activity. It then shows the done
 * message through finish and navigates back with that activity.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import me.melnedor.base.R;

/** The password is changed: the user is told and taken back to the profile. */
public final class SaveSuccessCallback extends PasswordCallback {
    public SaveSuccessCallback(int kind, Object presenter) {
        super(kind, presenter);
    }

    @Override
    public Object invoke(Object result) {
        presenter.saveInProgress = false;
        // The activity is read before finish runs, and that same reference is then used to
        // navigate back.
        FragmentActivity activity = activity();
        finish(R.string.password_done_title, R.string.password_changed);
        Navigator.navigateBack(activity);
        return Unit.INSTANCE;
    }
}
