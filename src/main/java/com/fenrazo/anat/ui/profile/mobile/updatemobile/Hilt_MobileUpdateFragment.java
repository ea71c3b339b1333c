/*
 * Hilt base for MobileUpdateFragment: on attach it wraps the host context in a
 * FragmentContextWrapper, builds the fragment's component once and injects the subclass through
 * MobileUpdateFragmentInjector. The wrapper is what getContext and inflated layouts see, so
 * getContext returns null until onAttach has run. The component manager is created lazily under
 * componentLock and shared by injection and any later generatedComponent caller. The default view
 * model factory is replaced with the one from DefaultViewModelFactories, which the subclass's view
 * model delegate uses because it passes no factory of its own.
 */
package com.fenrazo.anat.ui.profile.mobile.updatemobile;

import app.core.MobileUpdateFragmentInjector;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenrazo.anat.common.base.fragment.BaseViewModelFragment;

public abstract class Hilt_MobileUpdateFragment extends BaseViewModelFragment
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile so a manager built by one thread inside the lock is fully visible to threads that
     * read it outside the lock in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Null until the first injectIfNeeded; its nullness marks whether attach-time setup has run.
     */
    public ContextWrapper componentContext;

    /**
     * Set before injecting, so members are injected at most once for this instance.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Returns the wrapper rather than the raw host context; null before onAttach.
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context with this fragment lets views inflated here reach the
        // fragment rather than only the activity.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        {
            // 依存する ContextWrapper がある場合さらに依存をチェックする。
            final ContextWrapper cw = this.componentContext;
            // A retained fragment re-attached to a new activity would still hold a wrapper around
            // the old one; this check fails in that case instead of continuing with it.
            Preconditions.checkState(
                    cw == null || FragmentComponentManager.findActivity(cw) == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
            );
        }
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads run this; the null check on componentContext makes any later
        // call a no-op.
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        if (componentContext == null) {
            // super.getContext is needed because the overridden getContext would return the
            // still-null wrapper.
            Context c = super.getContext();
            this.componentContext = new FragmentContextWrapper(c, this);
            if (!injected) {
                injected = true;
                ((MobileUpdateFragmentInjector) generatedComponent())
                        .injectFragment((MobileUpdateFragment) this);
            }
        }
    }

    /**
     * コンポーネントマネージャーを遅延生成し (ダブルチェックロック)、生成されたコンポーネントを返す。
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}
