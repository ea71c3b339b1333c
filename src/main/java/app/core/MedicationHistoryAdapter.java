package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.anat.domain.prescription.model.Prescription;
import com.fenrazo.anat.ui.services.prescription.patient.history.MedicationHistoryViewModel;
import com.fenrazo.practitioner.R;

/**
 * Shows Prescription items in the item_prescription layout and sends clicks to the supplied
 * callback along with the view model.
 */
public final class MedicationHistoryAdapter extends BaseDiffListAdapter {
    public final MedicationHistoryViewModel viewModel;
    public final Function1<Prescription, Unit2> onItemClick;

    public MedicationHistoryAdapter(MedicationHistoryViewModel viewModel, Function1<? super Prescription, Unit2> doOnClick) {
        super(new PrescriptionDiffCallback());
        Intrinsics.e(viewModel, "viewModel");
        Intrinsics.e(doOnClick, "doOnClick");
        this.viewModel = viewModel;
        // Narrowing the wildcard is sound here: a function that accepts any supertype of
        // Prescription accepts a Prescription.
        this.onItemClick = (Function1<Prescription, Unit2>) doOnClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PrescriptionViewHolder prescriptionViewHolder = (PrescriptionViewHolder) viewHolder;
        Intrinsics.e(prescriptionViewHolder, "holder");
        MedicationHistoryViewModel medicationHistoryViewModel = this.viewModel;
        // Position must lie within the differ's current list.
        Object obj = this.differ.currentList.get(i);
        Intrinsics.d(obj, "getItem(position)");
        Prescription prescription = (Prescription) obj;
        Function1<Prescription, Unit2> doOnClick = this.onItemClick;
        Intrinsics.e(medicationHistoryViewModel, "viewModel");
        Intrinsics.e(prescription, "item");
        Intrinsics.e(doOnClick, "doOnClick");
        ItemPrescriptionBinding binding = prescriptionViewHolder.binding;
        binding.setViewModel(medicationHistoryViewModel);
        binding.setItem(prescription);
        View view = prescriptionViewHolder.itemView;
        Intrinsics.d(view, "itemView");
        CommonUtils commonUtils = CommonUtils.INSTANCE;
        // A new handler is set on every bind, so a recycled view reports the item it currently
        // shows and not an earlier one.
        commonUtils.setOnClick(view, new MedicationHistoryClickHandler(prescriptionViewHolder, medicationHistoryViewModel, prescription, doOnClick));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.e(viewGroup, "parent");
        Intrinsics.e(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int z = ItemPrescriptionBinding.z;
        ViewDataBindingDefaults viewDataBindingDefaults = DataBindingComponent2.defaultComponent;
        // Passes false for attachToParent because RecyclerView adds the item view itself. The
        // parent is only used for layout parameters.
        ItemPrescriptionBinding binding = (ItemPrescriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_prescription, viewGroup, false, null);
        Intrinsics.d(binding, "ItemPrescriptionBinding.…          false\n        )");
        return new PrescriptionViewHolder(binding);
    }

    /**
     * Keeps the binding so onBindViewHolder can set variables without looking up views again.
     */
    public static final class PrescriptionViewHolder extends RecyclerView.ViewHolder {
        public final ItemPrescriptionBinding binding;

        public PrescriptionViewHolder(ItemPrescriptionBinding binding) {
            super(binding.f);
            Intrinsics.e(binding, "binding");
            this.binding = binding;
        }
    }
}
