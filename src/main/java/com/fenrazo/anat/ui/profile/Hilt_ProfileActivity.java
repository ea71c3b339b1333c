/*
 * Performs Hilt injection for ProfileActivity at creation. onCreate injects through the activity
 * component before calling super.onCreate, so fields are ready for the base class and the
 * subclass. The component manager is built lazily under double-checked locking, and the default
 * ViewModel factory comes from the activity-level Hilt factories.
 */
package com.fenrazo.anat.ui.profile;

import androidx.lifecycle.ViewModelProvider;
import app.core.ActivityComponentBase;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import com.fenrazo.anat.common.base.activity.BaseActivity;

public abstract class Hilt_ProfileActivity extends BaseActivity implements GeneratedComponentManager<Object> {
   /**
    * volatile so the unlocked first check in generatedComponent sees only a fully built manager.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Lazily creates the component manager with double-checked locking
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // ViewModels fetched without an explicit factory go through the Hilt activity factory.
      return DefaultViewModelFactories.getActivityFactory(this);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // The flag stops a second onCreate on the same instance from injecting again.
      if (!this.injected) {
         this.injected = true;
         ((ActivityComponentBase) this.generatedComponent()).injectProfileActivity((ProfileActivity) this);
      }

      super.onCreate(savedInstanceState);
   }
}
