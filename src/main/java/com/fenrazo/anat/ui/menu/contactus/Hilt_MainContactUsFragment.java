/*
 * Attaches Hilt dependency injection to MainContactUsFragment, which sits on
 * BaseViewModelFragment. The first onAttach builds a FragmentContextWrapper around the host
 * context. It then injects the fragment once through the component cast to
 * MainContactUsFragmentInjector. From then on, getContext and the layout inflater return that
 * wrapper. The component manager is created lazily under componentLock.
 */
package com.fenrazo.anat.ui.menu.contactus;

import androidx.lifecycle.ViewModelProvider;
import app.core.MainContactUsFragmentInjector;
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

public abstract class Hilt_MainContactUsFragment extends BaseViewModelFragment implements GeneratedComponentManager<Object> {
   public ContextWrapper componentContext;
   /**
    * Read without the lock on the fast path, hence volatile: it keeps a partly constructed manager
    * from being seen.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Lazily creates the component manager with double-checked locking
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            // A second check inside the lock stops two threads that both saw null from each
            // creating a manager.
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public Context getContext() {
      // Returns the wrapper, not super.getContext(); the value is null until the fragment has been
      // attached.
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this);
   }

   public final void inject() {
      // Guards against the double call from onAttach(Context) and onAttach(Activity): the second
      // call finds the context set and does nothing.
      if (this.componentContext == null) {
         Context baseContext = super.getContext();
         this.componentContext = new FragmentContextWrapper(baseContext, this);
         if (!this.injected) {
            // The flag is set before injecting, so a re-entrant call during injection does not
            // inject again.
            this.injected = true;
            ((MainContactUsFragmentInjector)this.generatedComponent()).injectFragment((MainContactUsFragment)this);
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
      // Inflated views get a context derived from the fragment wrapper.
      return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // A non-null context means the fragment was attached before; it must be to the same
      // activity, or the check fails.
      ContextWrapper context = this.componentContext;
      Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.inject();
   }
}
