/*
 * Shows the e-mail screen and checks the address locally. It then asks the core whether the
 * address is registered and opens the password screen in login or register mode. A progress dialog
 * covers the server call, and both callbacks close it. The action bar is hidden while this screen
 * shows; the home screen shows it again.
 */
package unnamed;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import me.melnedor.base.R;
import me.melnedor.base.ui.screens.login.passwordfragment.PasswordFragment;
import me.melnedor.base.ui.screens.main.MainActivity;

/**
 * The account entry, the first screen while nobody is signed in: the visitor types an e-mail, and the password screen
 * opens to log in when the venue has an account for it, else to register one.
 */
public final class EmailFragment extends BaseFragment {
    public EditText emailInput;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_email, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity) getHostActivity()).getSupportActionBar().hide();
        emailInput = view.findViewById(R.id.email_input);
        view.findViewById(R.id.email_continue).setOnClickListener(button -> submit());
    }

    /** Asks the server whether the e-mail has an account; an empty or malformed e-mail only shows a message. */
    public void submit() {
        // Trimmed so spaces around the address do not fail the pattern; an empty string fails it
        // and only shows the message.
        String email = emailInput.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            DialogManager.showMessageFromResources(getHostActivity(), R.string.error_title, R.string.email_invalid);
            return;
        }
        // The host must be MainActivity for its coreWrapper; the dialog stays open until one of
        // the callbacks runs.
        DialogManager.showProgressDialog(getHostActivity());
        ((MainActivity) getHostActivity()).coreWrapper.isUserRegistered(email, registered -> {
            DialogManager.dismissProgressDialog();
            // The answer can arrive after the fragment has left its activity, and then no screen
            // is opened.
            if (getHostActivity() != null) {
                // A known e-mail opens the password screen to log in, an unknown one to register,
                // and the e-mail is passed along.
                Navigator.openPasswordScreen(getHostActivity(), email,
                        registered ? PasswordFragment.FragmentMode.LOGIN : PasswordFragment.FragmentMode.REGISTER);
            }
            return Unit.INSTANCE;
        }, error -> {
            DialogManager.dismissProgressDialog();
            DialogManager.showMessageFromResources(getHostActivity(), R.string.error_title, R.string.error_general);
            return Unit.INSTANCE;
        });
    }
}
