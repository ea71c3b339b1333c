/*
 * Removes the diagnosis at a given list position. It copies the adapter's current list from the
 * fragment, removes that index from the copy, and passes the new list to the fragment's view model
 * through setDiagnoses.
 */
package app.core;

import com.fenrazo.anat.domain.prescription.model.DiagnosisItem;
import com.fenrazo.anat.ui.services.prescription.issue.diagnosis.PrescriptionDiagnosisFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveDiagnosisAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final PrescriptionDiagnosisFragment fragment;

    public RemoveDiagnosisAction(PrescriptionDiagnosisFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer num) {
        int position = num.intValue();
        List<DiagnosisItem> collection = this.fragment.getAdapter().getCurrentList();
        Intrinsics.checkNotNullExpressionValue(collection, "currentList");
        // The displayed list is copied, not edited in place; a position outside the list makes
        // remove throw IndexOutOfBoundsException.
        List<DiagnosisItem> allList = new ArrayList<>(collection);
        ((ArrayList) allList).remove(position);
        this.fragment.getViewModel().setDiagnoses(allList);
        return Unit.INSTANCE;
    }
}
