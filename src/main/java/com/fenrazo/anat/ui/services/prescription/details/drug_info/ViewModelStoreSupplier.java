/*
 * Zero-argument function that returns the ViewModelStore of whatever owner the wrapped producer
 * yields, asking the producer again on every call.
 */
package com.fenrazo.anat.ui.services.prescription.details.drug_info;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final Function0 ownerProducer;

    @Override
    public ViewModelStore invoke() {
        // The producer's result is cast to ViewModelStoreOwner, so any other type throws
        // ClassCastException, and a null store fails the Kotlin null check below.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreSupplier(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
