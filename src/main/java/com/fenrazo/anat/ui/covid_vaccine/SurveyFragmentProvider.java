/*
 * Returns the fragment it was built with; it serves as the owner producer for the view-model lazy,
 * so the view model sits in that fragment's own ViewModelStore.
 */
package com.fenrazo.anat.ui.covid_vaccine;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SurveyFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
   public final Fragment $this_viewModels;

   public SurveyFragmentProvider(Fragment fragment) {
      super(0);
      this.$this_viewModels = fragment;
   }

   @Override
   public final Fragment invoke() {
      return this.$this_viewModels;
   }
}
