package app.core;

import com.fenrazo.anat.domain.prescription.model.DiagnosisItem;
import com.fenrazo.anat.ui.services.prescription.issue.diagnosis.PrescriptionDiagnosisFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Removes the diagnosis at the given position and hands the shortened list to the view model.
 */
public final class RemoveDiagnosisAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final PrescriptionDiagnosisFragment this$0;

    public RemoveDiagnosisAction(PrescriptionDiagnosisFragment fragment) {
        super(1);
        this.this$0 = fragment;
    }

    @Override
    public Unit invoke(Integer num) {
        int position = num.intValue();
        PrescriptionDiagnosisFragment prescriptionDiagnosisFragment = this.this$0;
        List<DiagnosisItem> collection = prescriptionDiagnosisFragment.getAdapter().getCurrentList();
        Intrinsics.checkNotNullExpressionValue(collection, "currentList");
        // Works on a copy, so the adapter's current list is not changed in place. A position
        // outside the list makes remove throw.
        List<DiagnosisItem> allList = new ArrayList<>(collection);
        ((ArrayList) allList).remove(position);
        this.this$0.getViewModel().setDiagnoses(allList);
        return Unit.INSTANCE;
    }
}
