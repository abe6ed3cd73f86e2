/*
 * Base password screen that the concrete fragment fills in. It holds the bound controls, the email
 * and mode read from the arguments, the presenter and the core wrapper, and it applies screen-wide
 * settings when the view appears and on every resume. refreshSession routes a session refresh
 * through the presenter's view and core wrapper, and callbacks report both outcomes back to that
 * presenter.
 */
package me.melnedor.base.ui.screens.login.passwordfragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrezo.core.CoreWrapper;

import unnamed.BaseFragment;
import unnamed.PasswordView;
import unnamed.DialogManager;
import unnamed.RefreshErrorCallback;
import unnamed.RefreshSuccessCallback;
import unnamed.SessionRequest;

public class PasswordFragment extends BaseFragment implements PasswordView {
    public static final int ZERO_STATE = 0;
    public PasswordPresenter presenter;

    public String email;
    /**
     * Decides which controls the screen shows and how submit and save behave;
     * PasswordFragmentImpl.bindViews switches on it.
     */
    public FragmentMode mode;

    public EditText passwordInput;
    public EditText confirmInput;
    public Button submitButton;
    public Button cancelButton;
    public Button saveButton;
    public TextView backLink;
    public TextView titleText;
    public TextView recoveryLink;
    public TextView profileHint;
    public TextView secondaryHint;
    public RelativeLayout termsContainer;
    public Switch termsSwitch;
    public TextView termsText;

    public CoreWrapper coreWrapper;

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // After the base setup, the host's support action bar is hidden for this screen. The host
        // must be an AppCompatActivity, otherwise the cast throws.
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity) getHostActivity()).getSupportActionBar().hide();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs again on every resume, so coming back to this screen always locks the activity
        // to portrait.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    /**
     * Shows the progress dialog and asks the core for a new session.
     */
    public final void refreshSession() {
        // Requires presenter to be set, which happens in the subclass's bindViews. The presenter's
        // view supplies the context for the progress dialog.
        PasswordPresenter passwordPresenter = presenter;
        DialogManager.showProgressDialog(((PasswordFragment) passwordPresenter.view).getContext());
        SessionRequest request = new SessionRequest();
        CoreWrapper wrapper = passwordPresenter.coreWrapper;
        wrapper.setSessionRequest(request, null);
        wrapper.requestSession(
                new RefreshSuccessCallback(1, passwordPresenter),
                new RefreshErrorCallback(0, passwordPresenter));
    }


    /**
     * Defines the different modes in which this Fragment can be used
     */
    public enum FragmentMode {
        /**
         * Use the fragment for "Register" process
         */
        REGISTER,
        /**
         * Use the fragment for "Login" process
         */
        LOGIN, PROFILE, RENEWPASSWORD
    }
}
