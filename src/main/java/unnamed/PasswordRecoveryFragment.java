/*
 * A screen with a single send button for the e-mail passed in its arguments. requestReset shows a
 * progress dialog and calls resetPassword on the MainActivity's core wrapper. Both outcomes close
 * the dialog and show a message, and only success goes on to the password screen.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import me.melnedor.base.R;
import me.melnedor.base.ui.screens.login.passwordfragment.PasswordFragment;
import me.melnedor.base.ui.screens.main.MainActivity;

/**
 * Recovery of a forgotten password: asks the server to send the e-mail (the "email" argument) a reset, then opens
 * the password screen to set the new password.
 */
public final class PasswordRecoveryFragment extends BaseFragment {
    public String email;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_password_recovery, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws an IllegalStateException if the fragment was created without
        // arguments; a missing "email" key leaves email null, and the label shows nothing.
        email = requireArguments().getString("email");
        ((TextView) view.findViewById(R.id.recovery_email)).setText(email);
        // Each tap sends a new request, and the button stays active while one is running.
        view.findViewById(R.id.recovery_send).setOnClickListener(button -> requestReset());
    }

    /** Asks for the reset; once it is sent, the password screen takes the new password. */
    public void requestReset() {
        // The activity is captured once, so both callbacks use the same one, and it must be a
        // MainActivity for the cast to reach coreWrapper.
        FragmentActivity activity = getHostActivity();
        DialogManager.showProgressDialog(activity);
        ((MainActivity) activity).coreWrapper.resetPassword(email, sent -> {
            // The progress dialog is closed before the result message, so the two are never shown
            // together.
            DialogManager.dismissProgressDialog();
            DialogManager.showMessageFromResources(activity, R.string.password_done_title, R.string.password_reset_sent);
            // Opens the password screen in RENEWPASSWORD mode for the same e-mail, with its own
            // back-stack entry, so back returns here.
            Navigator.openPasswordScreen(activity, email, PasswordFragment.FragmentMode.RENEWPASSWORD);
            return Unit.INSTANCE;
        }, error -> {
            DialogManager.dismissProgressDialog();
            // On failure the user stays on this screen and may tap send again.
            DialogManager.showMessageFromResources(activity, R.string.error_title, R.string.error_general);
            return Unit.INSTANCE;
        });
    }
}
