/*
 * Turns a function that returns a ViewModelStoreOwner into one that returns that owner's
 * ViewModelStore, asking ownerProducer anew on each invoke. LoginFragment feeds it a
 * FragmentProvider, so the store is the fragment's own.
 */
package com.fenrazo.anat.ui.identity.login;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
   public final Function0 ownerProducer ;

   public final ViewModelStore invoke() {
      ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner)this.ownerProducer.invoke();
      ViewModelStore viewModelStore = viewModelStoreOwner.getViewModelStore();
      // Throws NullPointerException if the owner has no store.
      Intrinsics.checkNotNullExpressionValue(viewModelStore,"ownerProducer().viewModelStore");
      return viewModelStore;
   }


   public ViewModelStoreProvider( Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }
}
