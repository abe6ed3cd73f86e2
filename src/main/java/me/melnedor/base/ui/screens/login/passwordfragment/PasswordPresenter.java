/*
 * Checks password input against the screen's fields and turns a submit into one of three actions
 * by mode: a login call, a password renewal, or, for the other modes, opening profile registration
 * once the terms are accepted. Errors are written straight onto the fragment's input fields
 * through casts of view. The view must therefore be a PasswordFragment whose fields are bound.
 */
package me.melnedor.base.ui.screens.login.passwordfragment;

import com.zenrezo.core.CoreWrapper;

import me.melnedor.base.R;
import me.melnedor.base.ui.screens.profile.register.ProfileRegisterFragment;

import unnamed.Navigator;
import unnamed.PasswordView;
import unnamed.LoginErrorCallback;
import unnamed.LoginSuccessCallback;
import unnamed.RenewErrorCallback;
import unnamed.RenewSuccessCallback;
import unnamed.DialogManager;

/**
 * Validates the password input of a {@link PasswordFragment} and passes login, renewal and
 * registration requests on to the {@link CoreWrapper}.
 */
public final class PasswordPresenter {

    public final PasswordView view;
    public final CoreWrapper coreWrapper;
    /**
     * Assigned by the fragment on every bind and null until then.
     */
    public PasswordFragment.FragmentMode mode;

    /**
     * Checked before every submitLogin branch, but only the LOGIN branch sets it here.
     */
    public boolean loginInProgress;
    /**
     * Read and written by the fragment's PROFILE save handler, not by this class.
     */
    public boolean saveInProgress;

    /**
     * Constructs a {@link PasswordPresenter}.
     */
    public PasswordPresenter(PasswordView passwordView, CoreWrapper coreWrapper) {

        this.coreWrapper = coreWrapper;
        this.view = passwordView;

    }


    public final boolean validateInput(String password, String confirmPassword) {
        PasswordFragment fragment = (PasswordFragment) view;
        // The minimum length is 4 Java chars, so "abc" fails before the confirm field is looked
        // at.
        if (password.length() < 4) {
            String errorMessage = fragment.getString(R.string.password_too_short, 4);
            fragment.passwordInput.setError(errorMessage);
            fragment.passwordInput.requestFocus();
            return false;
        } else {
            fragment.passwordInput.setError(null);
            fragment.passwordInput.requestFocus();
            // The confirm value is compared only outside LOGIN and PROFILE, so REGISTER and
            // RENEWPASSWORD require a match. When the values match, focus ends on the confirm
            // field.
            if (mode != PasswordFragment.FragmentMode.LOGIN && mode != PasswordFragment.FragmentMode.PROFILE) {
                if (!password.equals(confirmPassword)) {
                    String errorMessage = fragment.getString(R.string.passwords_differ);
                    fragment.confirmInput.setError(errorMessage);
                    fragment.confirmInput.requestFocus();
                    return false;
                } else {
                    fragment.confirmInput.setError(null);
                    fragment.confirmInput.requestFocus();
                }
            }
        }
        return true;
    }

    public final void submitLogin(String email, String password, String confirmPassword, boolean termsAccepted) {
        if (!this.loginInProgress) {
            if (mode == PasswordFragment.FragmentMode.LOGIN) {
                // The dialog is shown and the flag is set before the core call, so a second tap is
                // ignored while the login is outstanding.
                DialogManager.showProgressDialog(((PasswordFragment) view).getContext());
                this.loginInProgress = true;
                this.coreWrapper.login(email, password,
                        new LoginSuccessCallback(2, this),
                        new LoginErrorCallback(1, this));
            } else if (mode == PasswordFragment.FragmentMode.RENEWPASSWORD) {

                // Renewal validates, but it neither shows a progress dialog nor sets
                // loginInProgress.
                if (validateInput(password, confirmPassword)) {

                    this.coreWrapper.renewPassword(email, password,
                            new RenewSuccessCallback(0, this),
                            new RenewErrorCallback(1, this));
                }
            } else if (validateInput(password, confirmPassword)) {

                // This is reached by modes other than LOGIN and RENEWPASSWORD after validation
                // passes. With termsAccepted set it opens profile registration; otherwise it
                // shows a message.
                if (termsAccepted) {
                    Navigator.openProfileRegister(((PasswordFragment) view).getHostActivity(), email, password, false, ProfileRegisterFragment.FragmentMode.REGISTER, null);
                } else {
                    DialogManager.showMessageFromResources(((PasswordFragment) view).getHostActivity(),
                            R.string.error_title,
                            R.string.terms_required);
                }
            }
        }

    }
}
