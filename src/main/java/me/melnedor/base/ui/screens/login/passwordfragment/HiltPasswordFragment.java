/*
 * Connects PasswordFragment to Hilt: the host context is wrapped in a fragment context wrapper,
 * layout inflation is redirected to that wrapper, and field injection runs on attach.
 * initializeComponentContext builds the wrapper lazily and then keeps it. getContext, both
 * onAttach overloads and inject share that wrapper and the injected flag, so injection happens at
 * most once per instance.
 */
package me.melnedor.base.ui.screens.login.passwordfragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import unnamed.PasswordFragmentImpl_GeneratedInjector;

public abstract class HiltPasswordFragment extends PasswordFragment {
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * When true, getContext skips the detached check and returns the wrapper even while
     * super.getContext() is null.
     */
    public boolean contextFixDisabled;

    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextFixDisabled)
            return null;
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a context wrapper built from this fragment, so views inflated
        // for it resolve against that wrapper instead of the plain host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Both onAttach overloads reach this, and the flag turns every later call into a no-op.
        // The cast requires the runtime instance to be a PasswordFragmentImpl.
        if (!this.injected) {
            this.injected = true;
            ((PasswordFragmentImpl_GeneratedInjector) generatedComponent()).injectPasswordFragment((PasswordFragmentImpl) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists and is tied to a different activity, this instance is being
        // reattached elsewhere, and checkState throws IllegalStateException.
        Preconditions.checkState((this.componentContext == null ||
                FragmentComponentManager.findActivity(this.componentContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }


}
