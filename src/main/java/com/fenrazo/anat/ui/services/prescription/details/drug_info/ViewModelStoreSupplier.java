package com.fenrazo.anat.ui.services.prescription.details.drug_info;

import app.core.Function0;
import app.core.Intrinsics;
import app.core.Lambda;
import app.core.ViewModelStore;
import app.core.ViewModelStoreOwner;

/**
 * Supplies the ViewModelStore of whatever owner the producer returns, resolved on each invoke
 * rather than at construction.
 */
public final class ViewModelStoreSupplier extends Lambda implements Function0<ViewModelStore> {

    public final Function0 ownerProducer;

    @Override
    public Object invoke() {
        // The producer's result must implement ViewModelStoreOwner or this cast throws.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreSupplier(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
