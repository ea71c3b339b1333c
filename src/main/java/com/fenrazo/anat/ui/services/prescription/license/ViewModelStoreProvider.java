package com.fenrazo.anat.ui.services.prescription.license;

import app.core.ay1;
import app.core.by1;
import app.core.ee;
import app.core.fe;
import app.core.tw1;

public final class ViewModelStoreProvider extends by1 implements tw1<ee> {
    public final tw1 $ownerProducer;

    public ViewModelStoreProvider(tw1 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public ee invoke() {
        // The producer is called on every invoke, and its result must be an fe; anything else
        // makes the cast throw ClassCastException.
        ee viewModelStore = ((fe) this.$ownerProducer.invoke()).getViewModelStore();
        ay1.d(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
