/*
 * Concrete password screen. onCreate reads the email and mode from the arguments, onCreateView
 * inflates the password layout, and onViewCreated binds the controls, wires the click handlers and
 * shows the controls that suit the mode. Clicks are handed to the PasswordPresenter, except a save
 * in PROFILE mode, which validates and calls changePassword inline. onDestroyView drops the root
 * view and every bound control, but the presenter survives and is reused on the next bind.
 */
package me.melnedor.base.ui.screens.login.passwordfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;

import me.melnedor.base.R;

import unnamed.LinkUtils;
import unnamed.Navigator;
import unnamed.AppFonts;
import unnamed.ItemClickListener;
import unnamed.ViewFinder;
import unnamed.ViewInjector;
import unnamed.PasswordRecoveryFragment;
import unnamed.TermsClickListener;
import unnamed.SaveErrorCallback;
import unnamed.SaveSuccessCallback;
import unnamed.DialogManager;

public final class PasswordFragmentImpl extends HiltPasswordFragment implements ViewFinder, ItemClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; findView returns null whenever it is
     * unset.
     */
    public View rootView;
    /**
     * Created once per fragment. onCreate installs it as ViewInjector.current for the length of
     * that call, and onViewCreated passes this fragment to its bindViews.
     */
    public final ViewInjector bindingHelper;

    public PasswordFragmentImpl() {
        this.bindingHelper = new ViewInjector();
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Saves the static current injector so it can be restored at the end. Anything that inject
        // or super.onCreate runs sees this fragment's helper as current.
        ViewInjector previousInjector = ViewInjector.current;
        ViewInjector.current = this.bindingHelper;
        ViewInjector.inject(this);
        Bundle bundle = getArguments();
        // Missing arguments or missing keys leave email and mode at null. mode must be non-null by
        // the time bindViews switches on it.
        if (bundle != null) {
            if (bundle.containsKey("email"))
                this.email = bundle.getString("email");
            if (bundle.containsKey("fragmentMode"))
                this.mode = (FragmentMode) bundle.getSerializable("fragmentMode");
        }
        super.onCreate(savedInstanceState);
        ViewInjector.current = previousInjector;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the base class is used when there is one. Only when that returns null is
        // fragment_password inflated, without attaching it to the container.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_password, container, false);
            return this.rootView;
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing every reference lets the old view hierarchy be released. findView then returns
        // null until onCreateView runs again.
        this.rootView = null;
        this.passwordInput = null;
        this.confirmInput = null;
        this.submitButton = null;
        this.cancelButton = null;
        this.saveButton = null;
        this.backLink = null;
        this.titleText = null;
        this.recoveryLink = null;
        this.profileHint = null;
        this.secondaryHint = null;
        this.termsText = null;
        this.termsContainer = null;
        this.termsSwitch = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come after onCreateView, because findView reads rootView.
        this.bindingHelper.bindViews(this);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        // A lookup returns null if the id is absent from the layout. The listener hookups below
        // check for null, but the typeface and mode code does not, so every control here must
        // exist in the layout.
        this.passwordInput = finder.findView(R.id.password_input);
        this.confirmInput = finder.findView(R.id.password_confirm);
        this.submitButton = finder.findView(R.id.password_submit);
        this.cancelButton = finder.findView(R.id.password_cancel);
        this.saveButton = finder.findView(R.id.password_save);
        this.backLink = finder.findView(R.id.password_back);
        this.titleText = finder.findView(R.id.password_title);
        this.recoveryLink = finder.findView(R.id.password_recovery);
        this.profileHint = finder.findView(R.id.password_profile_hint);
        this.secondaryHint = finder.findView(R.id.password_secondary_hint);
        this.termsText = finder.findView(R.id.terms_text);
        this.termsContainer = finder.findView(R.id.terms_container);
        this.termsSwitch = finder.findView(R.id.terms_switch);
        View view = this.submitButton;
        if (view != null)
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Both fields are read at click time; the presenter decides by mode whether
                    // the confirm value and the terms switch matter.
                    PasswordFragment fragment = PasswordFragmentImpl.this;
                    String password = fragment.passwordInput.getText().toString();
                    String confirmPassword = fragment.confirmInput.getText().toString();
                    // The email is the one passed in the arguments, not typed on this screen.
                    // termsSwitch must be bound, because it is read on every click.
                    fragment.presenter.submitLogin(fragment.email, password, confirmPassword, fragment.termsSwitch.isChecked());
                }
            });
        view = this.backLink;
        if (view != null)
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    Navigator.navigateBack(PasswordFragmentImpl.this.getHostActivity());
                }
            });
        view = this.recoveryLink;
        if (view != null)
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    PasswordFragment fragment = PasswordFragmentImpl.this;
                    // The recovery screen gets the same email this screen received in its
                    // arguments.
                    String email = fragment.email;
                    FragmentManager fragment_manager = fragment.getHostActivity().getSupportFragmentManager();
                    Bundle bundle = new Bundle();
                    bundle.putString("email", email);
                    Fragment password_recovery_fragment = new PasswordRecoveryFragment();
                    password_recovery_fragment.setArguments(bundle);
                    FragmentTransaction transaction = fragment_manager.beginTransaction();
                    // Replaces whatever is in main_container and records the transaction on the
                    // back stack under FRAGMENT_TAG_PASSWORD, so popping it brings this screen
                    // back.
                    transaction.setReorderingAllowed(true);
                    transaction.replace(R.id.main_container, password_recovery_fragment, "FRAGMENT_TAG_PASSWORD_RECOVERY");
                    transaction.addToBackStack("FRAGMENT_TAG_PASSWORD");
                    transaction.commit();
                }
            });
        view = this.saveButton;
        if (view != null)
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    PasswordFragment fragment = PasswordFragmentImpl.this;
                    String password = fragment.passwordInput.getText().toString();
                    String confirmPassword = fragment.confirmInput.getText().toString();
                    // Only PROFILE saves inline. Any other mode that shows the save button, such
                    // as RENEWPASSWORD, goes through submitLogin instead.
                    if (fragment.mode == PasswordFragment.FragmentMode.PROFILE) {
                        PasswordPresenter passwordPresenter = fragment.presenter;
                        // The flag is set before validation so that repeated taps are ignored. It
                        // is cleared here only when validation fails, and bindViews resets it.
                        if (!passwordPresenter.saveInProgress) {
                            passwordPresenter.saveInProgress = true;
                            PasswordFragment passwordView = (PasswordFragment) passwordPresenter.view;
                            boolean bool = true;
                            // The minimum length is 4: "abc" fails and "abcd" passes. Both checks
                            // always run; focus ends on the confirm field unless only the
                            // password is wrong.
                            if (password.length() < 4) {
                                String errorMessage = passwordView.getString(R.string.password_too_short, 4);
                                passwordView.passwordInput.setError(errorMessage);
                                passwordView.passwordInput.requestFocus();
                                bool = false;
                            } else {
                                passwordView.passwordInput.setError(null);
                            }
                            // Example: "abcd" with confirm "abce" passes the length check and
                            // fails here, so only the confirm field gets an error and focus, and
                            // no request is sent.
                            if (!password.equals(confirmPassword)) {
                                String errorMessage = passwordView.getString(R.string.passwords_differ);
                                passwordView.confirmInput.setError(errorMessage);
                                passwordView.confirmInput.requestFocus();
                                bool = false;
                            } else {
                                passwordView.confirmInput.setError(null);
                                if (bool) {
                                    passwordView.confirmInput.requestFocus();
                                }
                            }
                            if (!bool) {
                                passwordPresenter.saveInProgress = false;
                            } else {
                                // saveInProgress stays true from here on, and the outcome is left
                                // to the callbacks bound to the presenter.
                                DialogManager.showProgressDialog(passwordView.getContext());
                                passwordPresenter.coreWrapper.changePassword(password,
                                        new SaveSuccessCallback(1, passwordPresenter),
                                        new SaveErrorCallback(0, passwordPresenter));
                            }
                        }
                    } else
                        fragment.presenter.submitLogin(fragment.email, password, confirmPassword, fragment.termsSwitch.isChecked());
                }
            });
        view = this.cancelButton;
        if (view != null)
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    Navigator.navigateBack(PasswordFragmentImpl.this.getHostActivity());
                }
            });
        // The presenter is created on the first bind only and kept across view recreation, because
        // onDestroyView does not clear it.
        if (this.presenter == null) {
            this.presenter = new PasswordPresenter(this, this.coreWrapper);
        }
        PasswordPresenter passwordPresenter = this.presenter;
        // Copies the current mode into the presenter on every bind and clears any stale save flag;
        // loginInProgress is not touched.
        passwordPresenter.mode = this.mode;
        passwordPresenter.saveInProgress = false;
        // Text views get the text typeface and buttons get the button typeface before the mode
        // sets visibility.
        this.backLink.setTypeface(AppFonts.textTypeface);
        this.titleText.setTypeface(AppFonts.textTypeface);
        this.recoveryLink.setTypeface(AppFonts.textTypeface);
        this.profileHint.setTypeface(AppFonts.textTypeface);
        this.secondaryHint.setTypeface(AppFonts.textTypeface);
        this.saveButton.setTypeface(AppFonts.buttonTypeface);
        this.cancelButton.setTypeface(AppFonts.buttonTypeface);
        this.termsText.setTypeface(AppFonts.textTypeface);
        this.submitButton.setTypeface(AppFonts.buttonTypeface);
        // LOGIN hides the confirm field and the terms container.
        switch (this.mode) {
            // Builds the terms text from the prefix, a space and the link phrase, then hands that
            // phrase to LinkUtils.linkify together with a TermsClickListener.
            case REGISTER:
                this.confirmInput.setVisibility(View.VISIBLE);
                this.titleText.setText(R.string.register_title);
                this.profileHint.setVisibility(View.GONE);
                this.secondaryHint.setVisibility(View.GONE);
                this.termsContainer.setVisibility(View.VISIBLE);
                this.recoveryLink.setVisibility(View.GONE);
                this.saveButton.setVisibility(View.GONE);
                this.cancelButton.setVisibility(View.GONE);
                this.submitButton.setText(getResources().getString(R.string.register_submit));
                this.termsText.setText(
                        (new StringBuilder()).append(getResources().getString(R.string.terms_prefix))
                                .append(" ")
                                .append(getResources().getString(R.string.terms_link))
                                .toString());
                LinkUtils.linkify(this.termsText,
                        getResources().getString(R.string.terms_link),
                        new TermsClickListener(this));
                break;
            case LOGIN:
                this.confirmInput.setVisibility(View.GONE);
                this.titleText.setText(R.string.login_title);
                this.profileHint.setVisibility(View.GONE);
                this.secondaryHint.setVisibility(View.GONE);
                this.recoveryLink.setVisibility(View.VISIBLE);
                this.saveButton.setVisibility(View.GONE);
                this.cancelButton.setVisibility(View.GONE);
                this.termsContainer.setVisibility(View.GONE);
                break;
            // PROFILE and RENEWPASSWORD set the same visibility: save and cancel replace submit,
            // and the title, back and recovery controls are hidden. They differ in what the save
            // handler does.
            case PROFILE:
                this.titleText.setVisibility(View.GONE);
                this.submitButton.setVisibility(View.GONE);
                this.recoveryLink.setVisibility(View.GONE);
                this.backLink.setVisibility(View.GONE);
                this.profileHint.setVisibility(View.VISIBLE);
                this.secondaryHint.setVisibility(View.VISIBLE);
                this.saveButton.setVisibility(View.VISIBLE);
                this.cancelButton.setVisibility(View.VISIBLE);
                this.termsContainer.setVisibility(View.GONE);
                break;
            case RENEWPASSWORD:
                this.titleText.setVisibility(View.GONE);
                this.submitButton.setVisibility(View.GONE);
                this.recoveryLink.setVisibility(View.GONE);
                this.backLink.setVisibility(View.GONE);
                this.profileHint.setVisibility(View.VISIBLE);
                this.secondaryHint.setVisibility(View.VISIBLE);
                this.saveButton.setVisibility(View.VISIBLE);
                this.cancelButton.setVisibility(View.VISIBLE);
                this.termsContainer.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final <T extends View> T findView(int id) {
        // The cast is unchecked. T is taken from the caller's target type, so a mismatched field
        // type fails with ClassCastException at the assignment.
        return (T)((this.rootView == null) ? null : this.rootView.findViewById(id));
    }
}
