package me.melnedor.base.ui.screens.profile.register;

import unnamed.BaseFragment;

/** The profile form's screen logic. */
public class ProfileRegisterFragment extends BaseFragment {

    /** What the form is for: registering an account, completing the profile after a login, or editing it. */
    public enum FragmentMode {
        REGISTER, LOGIN, PROFILE
    }
}
