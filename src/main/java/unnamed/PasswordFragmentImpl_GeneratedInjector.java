/*
 * A single-method contract through which the password screen's implementation receives its
 * injected members.
 */
package unnamed;

import me.melnedor.base.ui.screens.login.passwordfragment.PasswordFragmentImpl;

/** Injects the password screen's members. */
public interface PasswordFragmentImpl_GeneratedInjector {
    void injectPasswordFragment(PasswordFragmentImpl fragment);
}
