/*
 * Resolves a ViewModelStore by calling the wrapped producer on each invoke and casting the result
 * to ViewModelStoreOwner. SearchPatientFragment passes a FragmentOwnerProvider, so the store is
 * the fragment's own.
 */
package com.fenrazo.anat.ui.services.prescription.patient.search;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 $ownerProducer;

    public ViewModelStoreProvider(Function0 $receiver) {
        super(0);
        this.$ownerProducer = $receiver;
    }

    @Override
    public final ViewModelStore invoke() {
        // A producer result that is not a ViewModelStoreOwner throws ClassCastException, and a
        // null store makes the next check throw NullPointerException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
