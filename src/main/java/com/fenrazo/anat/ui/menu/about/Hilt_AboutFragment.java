/*
 * Performs dependency injection for AboutFragment, hooked into attachment. Both onAttach overloads
 * call inject(), which wraps the host context in a FragmentContextWrapper once and then asks the
 * lazily built fragment component to inject the concrete AboutFragment. getContext and
 * onGetLayoutInflater both hand out that wrapper, so views inflated by the fragment see the
 * fragment-scoped context. The component manager is shared state guarded by double-checked
 * locking.
 */
package com.fenrazo.anat.ui.menu.about;

import androidx.lifecycle.ViewModelProvider;
import app.core.AboutFragmentInjector;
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

import com.fenrazo.anat.common.base.fragment.BaseFragment;

public abstract class Hilt_AboutFragment extends BaseFragment implements GeneratedComponentManager<Object> {
   public ContextWrapper componentContext;
   /**
    * volatile so a manager published by one thread inside the lock is seen fully built by threads
    * that skip the lock.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Lazily creates the component manager with double-checked locking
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
      // Null until inject() runs during onAttach; callers before attachment get null rather than
      // the base context.
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this);
   }

   public final void inject() {
      // The null check makes repeated calls harmless: both onAttach overloads call inject(), but
      // only the first one wraps and injects.
      if (this.componentContext == null) {
         Context baseContext = super.getContext();
         this.componentContext = new FragmentContextWrapper(baseContext, this);
         if (!this.injected) {
            this.injected = true;
            ((AboutFragmentInjector)this.generatedComponent()).injectFragment((AboutFragment)this);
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
      // Wrapping the inflater keeps inflated views tied to this fragment's context and not only to
      // the activity's.
      return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      // Passes on first attach (no context yet) or on reattach to the same activity; attaching to
      // a different activity fails the state check.
      Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.inject();
   }
}
