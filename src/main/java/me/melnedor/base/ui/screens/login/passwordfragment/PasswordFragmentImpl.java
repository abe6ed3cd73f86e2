package me.melnedor.base.ui.screens.login.passwordfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenrezo.core.CoreWrapper;

import java.util.HashMap;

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

/**
 * Concrete fragment: inflates the layout, binds views, wires click handlers and shows the controls
 * for the current mode.
 */
public final class PasswordFragmentImpl extends HiltPasswordFragment implements ViewFinder, ItemClickListener {
    public View rootView;
    public static final int ZERO_STATE = 0;
    public final ViewInjector bindingHelper;

    public PasswordFragmentImpl() {
        this.bindingHelper = new ViewInjector();
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle paramBundle) {
        // bindingHelper is the active ViewInjector only while onCreate runs. The one active before
        // it is restored at the end.
        ViewInjector previous1 = ViewInjector.current;
        ViewInjector.current = this.bindingHelper;
        ViewInjector.inject(this);
        // Arguments are read before super.onCreate. A missing key leaves email or mode untouched,
        // which is null on a new instance.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("email"))
                this.email = bundle.getString("email");
            if (bundle.containsKey("fragmentMode"))
                this.mode = (FragmentMode) bundle.getSerializable("fragmentMode");
        }
        super.onCreate(paramBundle);
        ViewInjector.current = previous1;
    }

    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        // A view from the superclass takes precedence. Only when it returns null is the own layout
        // inflated, with attachToRoot false.
        this.rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
        if (this.rootView == null) {
            this.rootView = paramLayoutInflater.inflate(2131493045, paramViewGroup, false);
            return this.rootView;
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Every view reference is dropped so the destroyed view tree is not held. bindViews sets
        // them again for the next view.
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
        this.confirmContainer = null;
        this.stayLoggedIn = null;
    }

    @Override
    public final void onViewCreated(View paramView, Bundle paramBundle) {
        super.onViewCreated(paramView, paramBundle);
        // Binding must come after onCreateView, because findView reads rootView.
        this.bindingHelper.bindViews(this);
    }

    @Override
    public final void bindViews(ViewFinder paramViewFinder) {
        // A lookup yields null when rootView is null or the id is missing. Listeners are only
        // attached to non-null views, but the typeface and mode code below expects every view to
        // be present.
        this.passwordInput = paramViewFinder.findView(2131296949);
        this.confirmInput = paramViewFinder.findView(2131296950);
        this.submitButton = paramViewFinder.findView(2131296806);
        this.cancelButton = paramViewFinder.findView(2131296803);
        this.saveButton = paramViewFinder.findView(2131296807);
        this.backLink = paramViewFinder.findView(2131296424);
        this.titleText = paramViewFinder.findView(2131296569);
        this.recoveryLink = paramViewFinder.findView(2131296684);
        this.profileHint = paramViewFinder.findView(2131296805);
        this.secondaryHint = paramViewFinder.findView(2131296804);
        this.termsText = paramViewFinder.findView(2131296974);
        this.confirmContainer = paramViewFinder.findView(2131296504);
        this.stayLoggedIn = paramViewFinder.findView(2131297227);
        View view = this.submitButton;
        if (view != null)
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View param1View) {
                    PasswordFragment fragment = PasswordFragmentImpl.this;
                    String password = fragment.passwordInput.getText().toString();
                    String confirmPassword = fragment.confirmInput.getText().toString();
                    // The email is the one passed in the arguments, not typed on this screen.
                    // stayLoggedIn must be bound, because it is read on every click.
                    fragment.presenter.submitLogin(fragment.email, password, confirmPassword, fragment.stayLoggedIn.isChecked());
                }
            });
        view = this.backLink;
        if (view != null)
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View param1View) {
                    Navigator.navigateBack(PasswordFragmentImpl.this.getHostActivity());
                }
            });
        view = this.recoveryLink;
        if (view != null)
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View param1View) {
                    PasswordFragment fragment = PasswordFragmentImpl.this;
                    // The recovery screen receives the same email under the same "email" key.
                    String email = fragment.email;
                    FragmentManager fragment_manager = fragment.getHostActivity().getSupportFragmentManager();
                    Bundle bundle = new Bundle();
                    bundle.putString("email", email);
                    Fragment password_recovery_fragment = new PasswordRecoveryFragment();
                    password_recovery_fragment.setArguments(bundle);
                    FragmentTransaction transaction = fragment_manager.beginTransaction();
                    transaction.setReorderingAllowed(true);
                    transaction.replace(2131296686, password_recovery_fragment, "FRAGMENT_TAG_PASSWORD_RECOVERY");
                    transaction.addToBackStack("FRAGMENT_TAG_PASSWORD");
                    transaction.commit();
                }
            });
        view = this.saveButton;
        if (view != null)
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View param1View) {
                    PasswordFragment fragment = PasswordFragmentImpl.this;
                    String password = fragment.passwordInput.getText().toString();
                    String confirmPassword = fragment.confirmInput.getText().toString();
                    // Only PROFILE saves through changePassword here. Every other mode goes
                    // through submitLogin.
                    if (fragment.mode == PasswordFragment.FragmentMode.PROFILE) {
                        PasswordPresenter passwordPresenter = fragment.presenter;
                        // saveInProgress blocks repeated taps. It is cleared only when validation
                        // fails; otherwise it stays set while the change request runs.
                        if (!passwordPresenter.saveInProgress) {
                            passwordPresenter.saveInProgress = true;
                            PasswordFragment passwordView = (PasswordFragment) passwordPresenter.view;
                            boolean bool = true;
                            // The minimum length is 4: "abc" fails and "abcd" passes. Both checks
                            // always run; focus ends on the confirm field unless only the
                            // password is wrong.
                            if (password.length() < 4) {
                                String errorMessage = passwordView.getString(2131820816, 4);
                                passwordView.passwordInput.setError(errorMessage);
                                passwordView.passwordInput.requestFocus();
                                bool = false;
                            } else {
                                passwordView.passwordInput.setError(null);
                            }
                            if (!password.equals(confirmPassword)) {
                                String errorMessage = passwordView.getString(2131820827);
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
                                DialogManager.showProgressDialog(passwordView.getContext());
                                passwordPresenter.coreWrapper.changePassword(password,
                                        new SaveSuccessCallback(1, passwordPresenter),
                                        new SaveErrorCallback(0, passwordPresenter));
                            }
                        }
                    } else
                        fragment.presenter.submitLogin(fragment.email, password, confirmPassword, fragment.stayLoggedIn.isChecked());
                }
            });
        view = this.cancelButton;
        if (view != null)
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View param1View) {
                    Navigator.navigateBack(PasswordFragmentImpl.this.getHostActivity());
                }
            });
        // The presenter is created only if none exists yet, and is reused when the view is
        // rebuilt. Its mode and saveInProgress are reset on every bind.
        if (this.presenter == null) {
            CoreWrapper coreWrapper = this.coreWrapper;
            this.presenter = new PasswordPresenter(this, coreWrapper);
        }
        this.presenter = this.presenter;
        PasswordPresenter passwordPresenter = this.presenter;
        // The switch below throws a NullPointerException if mode is null.
        FragmentMode fragmentMode = this.mode;
        passwordPresenter.mode = fragmentMode;
        passwordPresenter.saveInProgress = false;
        this.backLink.setTypeface(AppFonts.textTypeface);
        this.titleText.setTypeface(AppFonts.textTypeface);
        this.recoveryLink.setTypeface(AppFonts.textTypeface);
        this.profileHint.setTypeface(AppFonts.textTypeface);
        this.secondaryHint.setTypeface(AppFonts.textTypeface);
        this.saveButton.setTypeface(AppFonts.buttonTypeface);
        this.cancelButton.setTypeface(AppFonts.buttonTypeface);
        this.termsText.setTypeface(AppFonts.textTypeface);
        this.submitButton.setTypeface(AppFonts.buttonTypeface);
        // 8 is View.GONE, and ZERO_STATE (0) is View.VISIBLE. LOGIN hides the confirm field and
        // the confirm container.
        switch (this.mode) {
            case REGISTER:
                this.confirmInput.setVisibility(ZERO_STATE);
                this.titleText.setText(2131820841);
                this.profileHint.setVisibility(8);
                this.secondaryHint.setVisibility(8);
                this.confirmContainer.setVisibility(ZERO_STATE);
                this.recoveryLink.setVisibility(8);
                this.saveButton.setVisibility(8);
                this.cancelButton.setVisibility(8);
                this.submitButton.setText(getResources().getString(2131820832));
                // The terms text is two strings joined by a space. The second string is then made
                // a link handled by TermsClickListener.
                this.termsText.setText(
                        (new StringBuilder()).append(getResources().getString(2131820828))
                                .append(" ")
                                .append(getResources().getString(2131820830))
                                .toString());
                LinkUtils.linkify(this.termsText,
                        getResources().getString(2131820830),
                        new TermsClickListener(this));
                break;
            case LOGIN:
                this.confirmInput.setVisibility(8);
                this.titleText.setText(2131820842);
                this.profileHint.setVisibility(8);
                this.secondaryHint.setVisibility(8);
                this.recoveryLink.setVisibility(ZERO_STATE);
                this.saveButton.setVisibility(8);
                this.cancelButton.setVisibility(8);
                this.confirmContainer.setVisibility(8);
                break;
            case PROFILE:
                this.titleText.setVisibility(8);
                this.submitButton.setVisibility(8);
                this.recoveryLink.setVisibility(8);
                this.backLink.setVisibility(8);
                this.profileHint.setVisibility(ZERO_STATE);
                this.secondaryHint.setVisibility(ZERO_STATE);
                this.saveButton.setVisibility(ZERO_STATE);
                this.cancelButton.setVisibility(ZERO_STATE);
                this.confirmContainer.setVisibility(8);
                break;
            // RENEWPASSWORD shows the same set of controls as PROFILE.
            case RENEWPASSWORD:
                this.titleText.setVisibility(8);
                this.submitButton.setVisibility(8);
                this.recoveryLink.setVisibility(8);
                this.backLink.setVisibility(8);
                this.profileHint.setVisibility(ZERO_STATE);
                this.secondaryHint.setVisibility(ZERO_STATE);
                this.saveButton.setVisibility(ZERO_STATE);
                this.cancelButton.setVisibility(ZERO_STATE);
                this.confirmContainer.setVisibility(8);
                break;
        }
    }

    @Override
    public final <T extends View> T findView(int paramInt) {
        // Returns null before onCreateView or after onDestroyView. The cast is unchecked, so T
        // must match the real view class or a ClassCastException comes at the caller's assignment.
        return (T)((this.rootView == null) ? null : this.rootView.findViewById(paramInt));
    }
}
