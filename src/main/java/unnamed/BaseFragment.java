/*
 * Gives screens their host activity and a component built from the application's root component;
 * inject does nothing at this level.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import me.melnedor.base.main.ActivaPlayer;

/** The base of the app's screens: the activity that hosts them, and their injection from the app's root component. */
public class BaseFragment extends Fragment {

    /** The hosting activity; null while the screen is not attached. */
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /** Injects this screen's members; the generated layer of a screen with members to inject overrides it. */
    public void inject() {
    }

    /** The component that injects this screen. */
    public Object generatedComponent() {
        // Throws unless the screen is attached and the application is an ActivaPlayer. Each call
        // builds a new component.
        return ((ActivaPlayer) requireActivity().getApplication()).component.activityRetainedComponentBuilder().build();
    }

    /**
     * Another name for generatedComponent, so it too builds a fresh component on every call.
     */
    public Object componentManager() {
        return generatedComponent();
    }
}
