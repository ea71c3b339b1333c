package com.fenrazo.anat.ui.services.prescription.details;

import app.core.Function0;
import app.core.Intrinsics;
import app.core.Lambda;
import app.core.ViewModelStore;
import app.core.ViewModelStoreOwner;

/**
 * Asks ownerProducer for the owner on every invoke and returns that owner's store. A null store
 * fails checkNotNullExpressionValue.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final Function0 ownerProducer;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
