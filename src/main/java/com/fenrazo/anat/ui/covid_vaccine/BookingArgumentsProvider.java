/*
 * Supplies the fragment's arguments bundle to a navigation-args lazy, which calls it only when the
 * arguments are first accessed, so a missing bundle fails then rather than when the fragment is
 * constructed.
 */
package com.fenrazo.anat.ui.covid_vaccine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class BookingArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
   public final Fragment $this_navArgs;

   public BookingArgumentsProvider(Fragment fragment) {
      super(0);
      this.$this_navArgs = fragment;
   }

   @Override
   public final Bundle invoke() {
      Bundle arguments = this.$this_navArgs.getArguments();
      // A null bundle throws an IllegalStateException naming the fragment, instead of returning
      // null.
      if (arguments == null) {
         throw new IllegalStateException("Fragment " + this.$this_navArgs + " has null arguments");
      } else {
         return arguments;
      }
   }
}
