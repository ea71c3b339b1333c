/*
 * Returns the ViewModelStore of the owner produced by a wrapped function, so the view model
 * created here shares that owner's scope and lifetime. Because the owner is asked for on every
 * invoke, it is resolved when the store is needed rather than when this object is built.
 */
package com.fenrazo.anat.ui.services.prescription.details;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 ownerProducer;

    @Override
    public ViewModelStore invoke() {
        // The producer's result must be a ViewModelStoreOwner, otherwise this throws
        // ClassCastException; with FragmentProvider it is the fragment itself.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        // Fails fast if the owner returns no store.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(Function0 ownerProducer) {
        // Arity 0 matches the no-argument invoke.
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
