package app.core;

import android.view.View;

import com.fenrazo.anat.domain.prescription.model.Prescription;
import com.fenrazo.anat.ui.services.prescription.list.IssuedPrescriptionsViewModel;

/**
 * Click handler for one issued prescription row. It passes the bound item, not the clicked view,
 * to the supplied callback.
 */
public final class IssuedPrescriptionClickListener extends Lambda implements Function1<View, Unit2> {

    public final IssuedPrescriptionsAdapter.ViewHolder holder;

    public final IssuedPrescriptionsViewModel viewModel;

    public final Prescription item;

    public final Function1 doOnClick;

    public IssuedPrescriptionClickListener(IssuedPrescriptionsAdapter.ViewHolder holder, IssuedPrescriptionsViewModel viewModel, Prescription item, Function1 function1) {
        super(1);
        this.holder = holder;
        this.viewModel = viewModel;
        this.item = item;
        this.doOnClick = function1;
    }

    @Override
    public Object invoke(Object o) {
        // The clicked view must be non-null, though only the item is forwarded.
        Intrinsics.e((View) o, "it");
        doOnClick.invoke(item);
        return (Unit2.INSTANCE);
    }
}
