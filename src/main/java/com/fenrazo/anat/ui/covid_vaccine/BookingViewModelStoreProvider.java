/*
 * Yields the ViewModelStore of whatever owner the wrapped producer returns, and asks the producer
 * again on every call instead of caching the store.
 */
package com.fenrazo.anat.ui.covid_vaccine;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class BookingViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public final Function0 $ownerProducer;

   public BookingViewModelStoreProvider(Function0 ownerProducer) {
      super(0);
      this.$ownerProducer = ownerProducer;
   }

   @Override
   public final ViewModelStore invoke() {
      // The producer's result is cast to ViewModelStoreOwner, so a producer that returns a
      // non-owner fails with ClassCastException; the check below rejects a null store.
      ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.$ownerProducer.invoke()).getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
      return viewModelStore;
   }
}
