/*
 * Performs Hilt field injection for the reset screen and supplies a context wrapper that ties
 * inflation and views to the fragment's component. The component manager is created on first use
 * under a lock. Injection runs at most once per instance: it happens only the first time
 * componentContext is set, and the injected flag guards it. Both onAttach overloads funnel into
 * injectIfNeeded.
 */
package com.fenrazo.anat.ui.identity.forgotpassword.password;

import androidx.lifecycle.ViewModelProvider;
import app.core.ForgotPasswordResetFragment_GeneratedInjector;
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

public abstract class Hilt_ForgotPasswordResetFragment extends BaseViewModelFragment implements GeneratedComponentManager<Object> {

   /**
    * Null until the first attach; getContext returns this field, so it yields null before attach
    * instead of the host's context.
    */
   public ContextWrapper componentContext;
   public final Object componentLock = new Object();
   public volatile FragmentComponentManager componentManager;
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Double-checked locking builds a single manager; the field is volatile so other threads see
      // a fully published instance.
      if(this.componentManager == null) {
         synchronized(this.componentLock) {
            if(this.componentManager == null) {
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

   public final void injectIfNeeded() {
      // Later attaches keep the first wrapper, so the component and the injected fields stay bound
      // to the original host.
      if(this.componentContext == null) {
         this.componentContext = new FragmentContextWrapper(super.getContext(), this);
         if(!this.injected) {
            this.injected = true;
            ((ForgotPasswordResetFragment_GeneratedInjector)this.generatedComponent()).injectForgotPasswordResetFragment((ForgotPasswordResetFragment)this);
         }
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      // Reattaching to a different activity fails this check, because the wrapped context would
      // still point at the old one.
      Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectIfNeeded();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.injectIfNeeded();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Wrapping the inflater gives inflated views the fragment-scoped context, so injected views
      // can find this fragment's component.
      return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
   }
}
