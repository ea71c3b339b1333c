/*
 * Returns the hosting activity's ViewModelStore on demand, so view models fetched through it live
 * as long as the activity, not the fragment. requireActivity throws unless the fragment is
 * attached.
 */
package com.fenrazo.anat.ui.identity.forgotpassword.password;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public final Fragment fragment;

   public ViewModelStoreGetter(Fragment fragment) {
      // Arity zero, matching Function0's parameterless invoke.
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final ViewModelStore invoke() {
      ComponentActivity activity = this.fragment.requireActivity();
      ViewModelStore viewModelStore = activity.getViewModelStore();
      return viewModelStore;
   }
}
