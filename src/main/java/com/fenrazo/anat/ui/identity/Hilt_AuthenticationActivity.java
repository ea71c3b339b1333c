/*
 * Injects AuthenticationActivity through Hilt before the base activity's onCreate runs. The
 * component manager is created lazily under double-checked locking, and the volatile field makes a
 * manager set by one thread visible to others. The injected flag keeps injection to one run per
 * instance, even if onCreate is reached again. View models are created through Hilt's activity
 * factory by default.
 */
package com.fenrazo.anat.ui.identity;

import androidx.lifecycle.ViewModelProvider;
import app.core.ActivityComponentBase;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import com.fenrazo.anat.common.base.activity.BaseActivity;

public abstract class Hilt_AuthenticationActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_AuthenticationActivity() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked test skips the lock once the manager exists, and the second test inside the
        // lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!injected) {
            injected = true;
            ((ActivityComponentBase) generatedComponent()).injectAuthenticationActivity((AuthenticationActivity) this);
        }
        super.onCreate(savedInstanceState);
    }
}
