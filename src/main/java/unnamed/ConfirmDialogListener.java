/*
 * Runs when the user confirms account deletion. It closes the confirm dialog, shows a progress
 * dialog and asks the core to delete the user. Either callback closes the progress dialog, then
 * navigates on success or shows an error on failure.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import me.melnedor.base.R;
import me.melnedor.base.ui.screens.profile.register.ProfileRegisterFragment;

/** The account dialog's confirmation: the account is deleted on the server, and the app goes back to its entry. */
public final class ConfirmDialogListener implements DialogManager.DialogClickListener {
    public final ProfileRegisterFragment fragment;

    public ConfirmDialogListener(ProfileRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        DialogManager.dismissConfirmDialog();
        // Read once at click time, so both callbacks use the same activity.
        FragmentActivity activity = fragment.hostActivity;
        DialogManager.showProgressDialog(activity);
        fragment.coreWrapper.deleteUser(deleted -> {
            DialogManager.dismissProgressDialog();
            // Only the success path leaves the screen; the value passed to it is not read.
            Navigator.openAccountEntry(activity);
            return Unit.INSTANCE;
        }, error -> {
            DialogManager.dismissProgressDialog();
            DialogManager.showMessageFromResources(activity, R.string.error_title, R.string.error_general);
            return Unit.INSTANCE;
        });
    }
}
