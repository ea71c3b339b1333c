/*
 * Fills one prescription list row from a Prescription. Setting the prescription, or invalidating,
 * runs executeBindings at once, which writes the status text and colour, patient name, formatted
 * date and reference into the views found in the constructor. Nothing is deferred, so
 * hasPendingBindings reports false and field changes never cause a rebind. setVariable routes
 * values by their runtime type, not by the variable id.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.ViewModel;

import com.fenrazo.anat.domain.prescription.mapper.PrescriptionMapperKt;
import com.fenrazo.anat.domain.prescription.model.PatientResponse;
import com.fenrazo.anat.domain.prescription.model.Prescription;
import com.fenrazo.anat.ui.widget.dots.StatusCornerView;
import com.fenrazo.practitioner.R;

/**
 * Row of a prescription list (layout/item_prescription.xml): status, patient name, issue date and
 * reference.
 */
public class PrescriptionItemBinding extends ItemPrescriptionBinding {
    private ViewModel viewModel;
    private Prescription prescription;

    public PrescriptionItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0, (StatusCornerView) root.findViewById(R.id.statusView),
                (TextView) root.findViewById(R.id.titleText), (TextView) root.findViewById(R.id.dateText),
                (TextView) root.findViewById(R.id.detailText), (TextView) root.findViewById(R.id.actionText));
        root.setTag(null);
    }

    @Override
    public void setViewModel(ViewModel viewModel) {
        // The view model is only stored; executeBindings never reads it, so setting it alone
        // changes nothing on screen.
        this.viewModel = viewModel;
    }

    @Override
    public void setPrescription(Prescription prescription) {
        this.prescription = prescription;
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        Prescription item = this.prescription;
        // With no prescription set yet, the views keep whatever they showed before.
        if (item == null) {
            return;
        }
        statusView.setText(PrescriptionMapperKt.getStatus(item, getRoot().getContext()));
        statusView.setStatusColor(PrescriptionMapperKt.getStatusColor(item));
        PatientResponse patient = item.getPatientResponse();
        // Without a patient response the name text is set to null, which leaves it empty.
        titleText.setText(patient != null ? patient.getPatient().getFullNameLocale() : null);
        // Server time stamps carry six fractional-second digits and a numeric zone offset.
        dateText.setText(DateUtils2.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", "dd/MM/yyyy - HH:mm", item.getTimestamp()));
        detailText.setText(item.getReference());
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        executeBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The variable id is ignored: a Prescription is bound whatever id it comes with, a
        // ViewModel is stored, and any other value returns false.
        if (value instanceof Prescription) {
            setPrescription((Prescription) value);
            return true;
        }
        if (value instanceof ViewModel) {
            setViewModel((ViewModel) value);
            return true;
        }
        return false;
    }
}
