/*
 * Fills the coreWrapper field of the main activity and of the inbox, password and profile register
 * fragments. Each value comes from a fresh call to the root component's createCoreWrapper, and
 * every injector is a single assignment.
 */
package unnamed;

import me.melnedor.base.ui.screens.inbox.InboxFragment;
import me.melnedor.base.ui.screens.inbox.InboxFragment_GeneratedInjector;
import me.melnedor.base.ui.screens.login.passwordfragment.PasswordFragmentImpl;
import me.melnedor.base.ui.screens.main.MainActivity_;
import me.melnedor.base.ui.screens.profile.register.ProfileRegisterFragment;

/** The component of the screens: it injects the activity and its fragments with objects of the app's root component. */
public final class ScreenComponent implements ActivityComponent, InboxFragment_GeneratedInjector,
        PasswordFragmentImpl_GeneratedInjector, GeneratedComponent {
    /**
     * The root component that every injection draws on.
     */
    public final AppComponent component;

    public ScreenComponent(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(MainActivity_ activity) {
        activity.coreWrapper = component.createCoreWrapper();
    }

    @Override
    public void injectInboxFragment(InboxFragment fragment) {
        fragment.coreWrapper = component.createCoreWrapper();
    }

    @Override
    public void injectPasswordFragment(PasswordFragmentImpl fragment) {
        fragment.coreWrapper = component.createCoreWrapper();
    }

    /**
     * Only a ProfileRegisterFragment may come through here; any other FragmentInjector fails the
     * cast.
     */
    @Override
    public void injectFragment(FragmentInjector fragment) {
        ((ProfileRegisterFragment) fragment).coreWrapper = component.createCoreWrapper();
    }
}
