/*
 * Supplies the hosting activity's default ViewModelProvider.Factory on demand, for the reset
 * screen's view model lazy. requireActivity throws if the fragment is not attached, so invoke must
 * run while attached.
 */
package com.fenrazo.anat.ui.identity.forgotpassword.password;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   public final Fragment fragment;

   public ViewModelFactoryGetter(Fragment fragment) {
      // The argument is the function's arity: invoke takes no parameters.
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      ComponentActivity activity = this.fragment.requireActivity();
      return activity.getDefaultViewModelProviderFactory();
   }
}
