package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Wraps the host context for Hilt and injects from it; injection runs at most once per instance,
 * however many times the fragment is attached.
 */
public abstract class HiltFragment extends BaseFragment {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper fragmentContext;
    public boolean hasBaseContext;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null only when no context is attached and the last base context was not flagged by
        // ContextUtils.isHiltContext; otherwise the wrapper is built on demand.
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
        // Views inflated through this inflater see the same kind of fragment-scoped wrapper that
        // getContext returns.
        return baseInflater.cloneInContext(
                new ViewComponentManager.FragmentContextWrapper(baseInflater, this));
    }

    public final void ensureContextWrapper() {
        // Built once and then reused, so a later attach keeps the first wrapper and its base
        // context.
        if (fragmentContext == null) {
            fragmentContext =
                    new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            hasBaseContext = ContextUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set before injecting, so a reentrant inject() call returns without
            // injecting twice.
            injected = true;
            ((GeneratedComponent) componentManager())
                    .injectFragment((FragmentInjector) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper context = fragmentContext;
        // Passes on the first attach, when no wrapper exists yet, or when a.b of the existing
        // wrapper is this same activity.
        Checks.check(
                context == null || dagger.hilt.android.internal.managers.a.b(context) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        ensureContextWrapper();
        inject();
    }
}
