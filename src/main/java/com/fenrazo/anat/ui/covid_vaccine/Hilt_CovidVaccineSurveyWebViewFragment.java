/*
 * Hilt base class for the survey fragment. It creates the fragment's injection component lazily,
 * injects the fragment once on its first attach, and wraps the context and layout inflater so they
 * are linked to this fragment. Its default view-model factory comes from Hilt, and the subclass's
 * view-model lazy relies on that factory.
 */
package com.fenrazo.anat.ui.covid_vaccine;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.core.CovidVaccineSurveyWebViewFragment_GeneratedInjector;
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


import com.fenrazo.anat.common.base.fragment.BaseViewModelFragmentWithBinding;

public abstract class Hilt_CovidVaccineSurveyWebViewFragment<BINDING extends ViewBinding> extends BaseViewModelFragmentWithBinding<BINDING> implements GeneratedComponentManager<Object> {
   public ContextWrapper componentContext;
   /**
    * Volatile together with componentLock makes the double-checked creation in generatedComponent
    * hand every caller the same manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public Context getContext() {
      // Null until the first attach, because only injectOnce assigns componentContext.
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The survey fragment's view-model lazy supplies no factory, so this Hilt factory builds its
      // view models.
      return DefaultViewModelFactories.getFragmentFactory(this);
   }

   public final void injectOnce() {
      // Only the first call does any work; after componentContext is set, later attach calls
      // return immediately, and the injected flag guards injection a second time.
      if (this.componentContext == null) {
         // Reads the superclass context, so this must follow super.onAttach.
         Context context = super.getContext();
         this.componentContext = new FragmentContextWrapper(context, this);
         if (!this.injected) {
            this.injected = true;
            ((CovidVaccineSurveyWebViewFragment_GeneratedInjector)this.generatedComponent()).injectCovidVaccineSurveyWebViewFragment((CovidVaccineSurveyWebViewFragment)this);
         }
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.injectOnce();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Layouts inflated for this fragment receive a context wrapper linked to it, matching what
      // getContext returns.
      return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      // Reattaching to a different activity trips this check, so a context from an earlier
      // activity is never reused.
      Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectOnce();
   }
}
