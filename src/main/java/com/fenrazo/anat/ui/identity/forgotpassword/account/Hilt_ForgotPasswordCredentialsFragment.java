/*
 * Sets up Hilt injection for the credentials fragment. On attach it wraps the host context, builds
 * the fragment's component once, and injects the fragment a single time. It also provides that
 * wrapped context through getContext and a Hilt view-model factory through
 * getDefaultViewModelProviderFactory.
 */
package com.fenrazo.anat.ui.identity.forgotpassword.account;

import androidx.lifecycle.ViewModelProvider;
import app.core.ForgotPasswordCredentialsFragment_GeneratedInjector;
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

public abstract class Hilt_ForgotPasswordCredentialsFragment extends BaseViewModelFragment implements GeneratedComponentManager<Object> {
   /**
    * Null until the first attach; getContext returns it, so before attach the fragment reports no
    * context.
    */
   public ContextWrapper componentContext;
   /**
    * Volatile so that a thread passing the unlocked null check in generatedComponent sees a fully
    * built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set before injecting so that injection runs at most once per instance.
    */
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Create the component manager once, guarded by double-checked locking
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public Context getContext() {
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this);
   }

   /**
    * Does work only on the first call, while the context is still unset. It wraps the superclass
    * context and then injects through the component.
    */
   public final void injectIfNeeded() {
      if (this.componentContext == null) {
         this.componentContext = new FragmentContextWrapper(super.getContext(), this);
         if (!this.injected) {
            this.injected = true;
            ((ForgotPasswordCredentialsFragment_GeneratedInjector) this.generatedComponent()).injectForgotPasswordCredentialsFragment((ForgotPasswordCredentialsFragment) this);
         }
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.injectIfNeeded();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Wraps the inflater's context so views inflated for this fragment receive the fragment's
      // context wrapper.
      return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper parentContext = this.componentContext;
      // Throws IllegalStateException if the fragment is attached again to a different activity
      // than the one its context wrapper was built for.
      Preconditions.checkState(parentContext == null || FragmentComponentManager.findActivity(parentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectIfNeeded();
   }
}
