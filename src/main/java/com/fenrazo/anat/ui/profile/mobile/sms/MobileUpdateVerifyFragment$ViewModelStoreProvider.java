package com.fenrazo.anat.ui.profile.mobile.sms;

import core.Func0;
import core.LambdaBase;
import core.ModelStore;
import core.ModelStoreOwner;

/**
 * Looks up the ViewModelStore of whatever owner the producer returns.
 */
public final class MobileUpdateVerifyFragment$ViewModelStoreProvider extends LambdaBase implements Func0<ModelStore> {
    public final Func0 $ownerProducer;

    public MobileUpdateVerifyFragment$ViewModelStoreProvider(Func0 $ownerProducer) {
        super(0);
        this.$ownerProducer = $ownerProducer;
    }

    @java.lang.Override
    public ModelStore invoke() {
        // The producer is called on every invoke. Whatever it returns must be a ModelStoreOwner,
        // or this cast throws ClassCastException.
        ModelStore viewModelStore = ((ModelStoreOwner) $ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
