package app.core;

import com.fenrazo.anat.domain.prescription.model.DiagnosisItem;
import com.fenrazo.anat.ui.services.prescription.issue.diagnosis.PrescriptionDiagnosisFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Removes the diagnosis at the given position and hands the shortened list to the view model.
 */
public final class RemoveDiagnosisAction extends Lambda implements Function1<Integer, Unit2> {
    public final DiagnosisItemHandler this$0;

    public RemoveDiagnosisAction(DiagnosisItemHandler handler) {
        super(1);
        this.this$0 = handler;
    }

    @Override
    public Unit2 invoke(Integer num) {
        int position = num.intValue();
        PrescriptionDiagnosisFragment prescriptionDiagnosisFragment = this.this$0.this$0;
        int i = PrescriptionDiagnosisFragment.DEFAULT_INDEX;
        List<DiagnosisItem> collection = prescriptionDiagnosisFragment.getAdapter().differ.currentList;
        Intrinsics.d(collection, "currentList");
        // Works on a copy, so the adapter's current list is not changed in place. A position
        // outside the list makes remove throw.
        List<DiagnosisItem> allList = CollectionUtils.toMutableList(collection);
        ((ArrayList) allList).remove(position);
        this.this$0.this$0.getViewModel().setDiagnosesItems(allList);
        return Unit2.INSTANCE;
    }
}
