package com.fenrazo.anat.ui.identity.forgotpassword.password;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.core.CommonUtils.CommonUtilsKt;
import app.core.ComponentManager;
import app.core.ForgotPasswordResetFragment_GeneratedInjector;
import app.core.FragmentContextWrapper;
import app.core.ValueProvider;
import app.core.ViewModelProvider;

import com.fenrazo.anat.common.base.fragment.BaseViewModelFragment;

/**
 * Base class that builds the injection component and injects this fragment once, on first attach.
 */
public abstract class Hilt_ForgotPasswordResetFragment extends BaseViewModelFragment implements ValueProvider {

   public ContextWrapper componentContext;
   public final Object componentLock = new Object();
   /**
    * Volatile plus the lock in getComponent ensures that only one ComponentManager is created,
    * even under concurrent calls.
    */
   public volatile ComponentManager componentManager;
   public boolean injected = false;

   @Override
   public final Object getComponent() {
      if(this.componentManager == null) {
         synchronized(this.componentLock) {
            if(this.componentManager == null) {
               this.componentManager = new ComponentManager(this);
            }
         }
      }

      return this.componentManager.getComponent();
   }

   @Override
   public Context getContext() {
      // Null until the first attach, because the wrapper is created in injectIfNeeded.
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return CommonUtilsKt.getFragmentComponent(this);
   }

   public final void injectIfNeeded() {
      // The wrapper marks that attach has run, and injected keeps injection to once per instance.
      if(this.componentContext == null) {
         this.componentContext = new FragmentContextWrapper(super.getContext(), this);
         if(!this.injected) {
            this.injected = true;
            ((ForgotPasswordResetFragment_GeneratedInjector)this.getComponent()).injectForgotPasswordResetFragment((ForgotPasswordResetFragment)this);
         }
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      // Attaching to a different activity fails, because the wrapper and the injected objects are
      // bound to the first one.
      CommonUtilsKt.checkState(context == null || ComponentManager.unwrapActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
      // Inflated views get a context that wraps this fragment.
      return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
   }
}
