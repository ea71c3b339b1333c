/*
 * Kotlin function object run when a medication history row is clicked; it passes that row's
 * captured prescription to the onClick callback and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import com.fenrazo.anat.domain.prescription.model.Prescription;
import com.fenrazo.anat.ui.services.prescription.patient.history.MedicationHistoryViewModel;

public final class MedicationHistoryClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

    public final MedicationHistoryAdapter.PrescriptionViewHolder holder;
    public final MedicationHistoryViewModel viewModel;
    public final Prescription item;
    public final Function1 onClick;

    public MedicationHistoryClickHandler(MedicationHistoryAdapter.PrescriptionViewHolder holder, MedicationHistoryViewModel viewModel, Prescription item, Function1 onClick) {
        super(1);
        this.holder = holder;
        this.viewModel = viewModel;
        this.item = item;
        this.onClick = onClick;
    }

    public Unit invoke(View view) {
        // The clicked view must be non-null but is otherwise ignored, because the callback
        // receives the captured item, not the view.
        Intrinsics.checkNotNullParameter(view, "it");
        // onClick is a raw Function1, so the prescription's type is not checked at compile time.
        onClick.invoke(item);
        return Unit.INSTANCE;
    }

}
