/*
 * Supplies Hilt injection to ProfileFragment. The first onAttach wraps the host context in a
 * FragmentContextWrapper and injects the fragment once through the component, cast to
 * ProfileFragmentInjector. getContext and onGetLayoutInflater then return that wrapper, so
 * resources and inflated views see the fragment scope. generatedComponent creates the component
 * manager lazily under componentLock.
 */
package com.fenrazo.anat.ui.profile;

import androidx.lifecycle.ViewModelProvider;
import app.core.ProfileFragmentInjector;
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

public abstract class Hilt_ProfileFragment extends BaseViewModelFragment implements GeneratedComponentManager<Object> {
   public ContextWrapper componentContext;
   /**
    * Published under componentLock but read without it, so it is volatile to avoid reading a
    * half-built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Lazily creates the component manager with double-checked locking
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            // Re-checked under the lock, so only one manager is ever created per fragment
            // instance.
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public Context getContext() {
      // Reports the wrapper once attached, and null before that.
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this);
   }

   public final void inject() {
      // The wrapper's presence marks the fragment as attached; both onAttach overloads call here,
      // and only the first does any work.
      if (this.componentContext == null) {
         Context baseContext = super.getContext();
         this.componentContext = new FragmentContextWrapper(baseContext, this);
         if (!this.injected) {
            // The flag is set first, so a second entry while injection is running does not repeat
            // it.
            this.injected = true;
            ((ProfileFragmentInjector)this.generatedComponent()).injectFragment((ProfileFragment)this);
         }
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflation goes through the fragment wrapper, so inflated views receive the fragment-scoped
      // context.
      return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      // Reattaching is allowed only to the same activity that the stored wrapper resolves to;
      // otherwise the state check fails.
      Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.inject();
   }
}
