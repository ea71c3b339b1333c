package com.fenrazo.anat.ui.profile.mobile.updatemobile;

import app.core.CommonUtils;
import app.core.ComponentManager;
import app.core.FragmentContextWrapper;
import app.core.MobileUpdateFragmentInjector;
import app.core.ValueProvider;
import app.core.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenrazo.anat.common.base.fragment.BaseViewModelFragment;

/**
 * Base for MobileUpdateFragment that sets up injection. The component is built once per instance,
 * and injection runs at most once even if the fragment is attached more than once.
 */
public abstract class Hilt_MobileUpdateFragment extends BaseViewModelFragment
        implements ValueProvider {

    public volatile ComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper componentContext;

    public boolean injected = false;

    @Override
    public Context getContext() {
        // Returns the wrapper built in injectIfNeeded, so this is null until the first attach.
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapped with this fragment, the same kind of wrapper
        // getContext returns.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        {
            // 依存する ContextWrapper がある場合さらに依存をチェックする。
            final ContextWrapper cw = this.componentContext;
            // Reattaching to a different activity would leave components tied to the old one, so
            // this fails fast instead.
            CommonUtils.CommonUtilsKt.checkState(
                    cw == null || ComponentManager.getActivityFromContext(cw) == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
            );
        }
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        // Only the first attach builds the wrapper. The injected flag separately ensures the
        // inject call happens once.
        if (componentContext == null) {
            Context c = super.getContext();
            this.componentContext = new FragmentContextWrapper(c, this);
            if (!injected) {
                injected = true;
                ((MobileUpdateFragmentInjector) get())
                        .injectFragment((MobileUpdateFragment) this);
            }
        }
    }

    /**
     * コンポーネントマネージャーを遅延生成し (ダブルチェックロック)、生成されたコンポーネントを返す。
     */
    @Override
    public final Object get() {
        // Double-checked locking. componentManager is volatile, so a thread that skips the lock
        // still sees a fully built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CommonUtils.CommonUtilsKt.getFragmentComponent(this);
    }
}
