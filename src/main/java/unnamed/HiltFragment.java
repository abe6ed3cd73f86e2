/*
 * Fragment base that wraps its host context in a component context wrapper and injects itself once
 * when attached. ensureContextWrapper builds the wrapper lazily, and getContext then returns it.
 * onGetLayoutInflater clones the inflater with a wrapper so that inflated views see that context.
 * The injected flag makes inject run only once across both onAttach overloads, and the Activity
 * overload rejects reattachment to a different activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import me.melnedor.base.ui.screens.profile.register.ProfileRegisterFragment;

public abstract class HiltFragment extends ProfileRegisterFragment {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper fragmentContext;
    public boolean hasBaseContext;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Once hasBaseContext is true, the existing wrapper is still returned after
        // super.getContext() becomes null.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return fragmentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    public final void ensureContextWrapper() {
        // The wrapper is built only once, and hasBaseContext is computed at the same time from the
        // base context attached then.
        if (fragmentContext == null) {
            fragmentContext =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set before injecting, so a second onAttach call does not inject again.
            injected = true;
            ((GeneratedComponent) componentManager())
                    .injectFragment((FragmentInjector) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper context = fragmentContext;
        Preconditions.checkState(
                context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        ensureContextWrapper();
        inject();
    }
}
