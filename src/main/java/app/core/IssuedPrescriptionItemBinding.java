package app.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Row of the issued prescriptions list (layout/item_issued_prescription.xml), laid out and bound
 * like a medication history row.
 */
public final class IssuedPrescriptionItemBinding extends PrescriptionItemBinding {
    public IssuedPrescriptionItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
