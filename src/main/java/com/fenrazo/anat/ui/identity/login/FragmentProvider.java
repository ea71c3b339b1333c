/*
 * Wraps one fragment as a no-argument Kotlin function whose invoke returns that same fragment on
 * every call.
 */
package com.fenrazo.anat.ui.identity.login;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

public final class FragmentProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public final Fragment invoke() {
      return fragment;
   }


   public FragmentProvider( Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
