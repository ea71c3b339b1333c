/*
 * Binds a list of prescriptions into RecyclerView rows, each inflated from the item_prescription
 * layout through data binding. The diff-backed base adapter keeps the current list and compares
 * items with PrescriptionDiffCallback. onBindViewHolder reads the item at the given position from
 * that list and gives the row binding both the shared view model and the prescription. It then
 * installs a click handler built from the holder, the view model, the item and the caller's
 * callback. The view model and the callback are fixed at construction and shared by every row.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.anat.domain.prescription.model.Prescription;
import com.fenrazo.anat.ui.services.prescription.patient.history.MedicationHistoryViewModel;
import com.fenrazo.practitioner.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MedicationHistoryAdapter extends BaseDiffListAdapter<Prescription, RecyclerView.ViewHolder> {
    public final MedicationHistoryViewModel viewModel;
    public final Function1<Prescription, Unit> onItemClick;

    public MedicationHistoryAdapter(MedicationHistoryViewModel viewModel, Function1<? super Prescription, Unit> doOnClick) {
        super(new PrescriptionDiffCallback());
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(doOnClick, "doOnClick");
        this.viewModel = viewModel;
        // The cast narrows the wildcard callback type so it can be stored as
        // Function1<Prescription, Unit>; the callback accepts any Prescription either way.
        this.onItemClick = (Function1<Prescription, Unit>) doOnClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder is expected to come from onCreateViewHolder; any other holder type fails
        // this cast.
        PrescriptionViewHolder prescriptionViewHolder = (PrescriptionViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(prescriptionViewHolder, "holder");
        MedicationHistoryViewModel medicationHistoryViewModel = this.viewModel;
        Prescription prescription = this.differ.getCurrentList().get(i);
        Intrinsics.checkNotNullExpressionValue(prescription, "getItem(position)");
        Function1<Prescription, Unit> doOnClick = this.onItemClick;
        Intrinsics.checkNotNullParameter(medicationHistoryViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(prescription, "item");
        Intrinsics.checkNotNullParameter(doOnClick, "doOnClick");
        ItemPrescriptionBinding binding = prescriptionViewHolder.binding;
        binding.setViewModel(medicationHistoryViewModel);
        binding.setPrescription(prescription);
        View view = prescriptionViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // A new click handler is installed on each bind, so a recycled row's handler refers to the
        // item now bound to it.
        CommonUtilsKt.setOnClick(view, new MedicationHistoryClickHandler(prescriptionViewHolder, medicationHistoryViewModel, prescription, doOnClick));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        ItemPrescriptionBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_prescription, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemPrescriptionBinding.…          false\n        )");
        return new PrescriptionViewHolder(binding);
    }

    public static final class PrescriptionViewHolder extends RecyclerView.ViewHolder {
        public final ItemPrescriptionBinding binding;

        public PrescriptionViewHolder(ItemPrescriptionBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
