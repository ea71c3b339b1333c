/*
 * Handles a drug picked on the prescription medicine screen. It copies the adapter's current list,
 * replaces the entry whose id matches the picked drug or appends the drug if none does, and then
 * submits the new list to the adapter's differ. The same list object is also set as the view
 * model's drugs value, so the adapter and the view model hold one list.
 */
package app.core;

import com.fenrazo.anat.domain.drugs.model.Drug;
import com.fenrazo.anat.ui.services.prescription.issue.medicine.PrescriptionMedicineFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DrugSelectedListener extends Lambda<Unit>
    implements Function1<Drug, Unit>
{

    public final PrescriptionMedicineFragment fragment;

    public final Unit invoke(Drug drug)
    {
        Intrinsics.checkNotNullParameter(drug, "drug");
        PrescriptionMedicineFragment owner = fragment;
        BaseDiffListAdapter adapter = owner.adapter();
        Intrinsics.checkNotNullParameter(drug, "drug");
        List currentList = adapter.differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        // A copy is edited because the differ's current list is read-only; submitting a new list
        // lets the differ compute the changes.
        List updated = CollectionsKt.toMutableList((java.util.Collection) currentList);
        // toMutableList on a collection returns an ArrayList, so this cast holds.
        ArrayList <Drug> alist = ((ArrayList <Drug> ) (updated));
        // Linear search that stops at the first entry whose id equals the picked drug's id, or
        // leaves match null after the last entry.
        Iterator <Drug> iterator = alist.iterator();
        Drug match;
        do
        {
            if (!iterator.hasNext())
            {
                match = null;
                break;
            }
            match = iterator.next();
        } while (match.getId() != drug.getId());
        // replace an entry with the same id, otherwise append
        if (match == null || alist.set(alist.indexOf(match), drug) == null)
        {
            // Reached when no entry shares the id; set returns the replaced match, which is
            // non-null, so a replacement never appends. For example, with ids [1, 2], picking id 2
            // replaces index 1, while picking id 3 gives [1, 2, 3].
            alist.add(drug);
        }
        adapter.differ.submitList(updated, null);
        // The view model receives the same list object just given to the differ.
        fragment.getViewModel().drugs.setValue(updated);
        return Unit.INSTANCE;
    }

    public DrugSelectedListener( final PrescriptionMedicineFragment fragment )
    {
        super( 1 );
        this.fragment = fragment;
    }
}
