/*
 * Kotlin click function for one issued-prescription row. When invoked with the clicked view, it
 * rejects a null view and hands the captured prescription to the supplied doOnClick function. The
 * holder and view model are kept as fields, but invoke reads only the item and the callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import com.fenrazo.anat.domain.prescription.model.Prescription;
import com.fenrazo.anat.ui.services.prescription.list.IssuedPrescriptionsViewModel;

public final class IssuedPrescriptionClickListener extends Lambda<Unit> implements Function1<View, Unit> {

    public final IssuedPrescriptionsAdapter.ViewHolder holder;

    public final IssuedPrescriptionsViewModel viewModel;

    public final Prescription item;

    public final Function1 doOnClick;

    public IssuedPrescriptionClickListener(IssuedPrescriptionsAdapter.ViewHolder holder, IssuedPrescriptionsViewModel viewModel, Prescription item, Function1 function1) {
        // Arity 1 matches the single View argument of invoke.
        super(1);
        this.holder = holder;
        this.viewModel = viewModel;
        this.item = item;
        this.doOnClick = function1;
    }

    @Override
    public Unit invoke(View o) {
        // A null view fails here with an exception naming the parameter "it".
        Intrinsics.checkNotNullParameter(o, "it");
        // The callback receives the prescription, not the clicked view.
        doOnClick.invoke(item);
        return Unit.INSTANCE;
    }
}
