package unnamed;

import me.melnedor.base.ui.screens.login.passwordfragment.PasswordFragmentImpl;
import me.melnedor.base.ui.screens.main.MainActivity_;

/** The component of the screens: it injects the activity and its fragments with objects of the app's root component. */
public final class ScreenComponent implements ActivityComponent, PasswordFragmentImpl_GeneratedInjector {
    public final AppComponent component;

    public ScreenComponent(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(MainActivity_ activity) {
        activity.coreWrapper = component.createCoreWrapper();
    }

    @Override
    public void injectPasswordFragment(PasswordFragmentImpl fragment) {
        fragment.coreWrapper = component.createCoreWrapper();
    }
}
