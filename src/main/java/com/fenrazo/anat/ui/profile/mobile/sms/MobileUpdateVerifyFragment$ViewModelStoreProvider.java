package com.fenrazo.anat.ui.profile.mobile.sms;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Looks up the ViewModelStore of whatever owner the producer returns.
 */
public final class MobileUpdateVerifyFragment$ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 $ownerProducer;

    public MobileUpdateVerifyFragment$ViewModelStoreProvider(Function0 $ownerProducer) {
        super(0);
        this.$ownerProducer = $ownerProducer;
    }

    @java.lang.Override
    public ViewModelStore invoke() {
        // The producer is called on every invoke. Whatever it returns must be a ViewModelStoreOwner,
        // or this cast throws ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) $ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
