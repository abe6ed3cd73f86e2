/*
 * Fills the profile fragment's passwordData and infoUrl from the core. The e-mail is read at once
 * from the stored user, while the policies address arrives through a callback, so infoUrl keeps
 * its old value until the core answers.
 */
package me.melnedor.base.ui.screens.profile.register;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.data.local.poko.user.UserLocal;

import kotlin.Unit;

/**
 * Loads what the profile form's links need: the e-mail whose password the change-password button changes, and the
 * address of the venue's terms and privacy page that the info link opens.
 */
public final class ProfileDataLoader {
    public final ProfileRegisterFragment fragment;

    public ProfileDataLoader(ProfileRegisterFragment fragment) {
        this.fragment = fragment;
    }

    public void start() {
        CoreWrapper core = fragment.coreWrapper;
        UserLocal stored = core.getUserLocalDataSource().getUser();
        // A stored user's e-mail wins; userEmail is used only when nothing is stored.
        fragment.passwordData = stored == null ? fragment.userEmail : stored.toUser().email;
        core.getPoliciesUrl(url -> {
            fragment.infoUrl = url;
            return Unit.INSTANCE;
        }, null);
    }
}
