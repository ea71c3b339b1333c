/*
 * Handles changes to the drug form's route text. Each new value, blank ones included, is written
 * into the view model's drug through updateDrug, and a non-blank value clears the error on the
 * route input layout. A blank value leaves any error already shown.
 */
package app.core;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrazo.anat.ui.services.prescription.drugs.form.DrugFormFragment;
import com.fenrazo.practitioner.databinding.FragmentDrugFormBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DrugRouteChangeListener extends Lambda<Unit>
    implements Function1<String, Unit>
{

    public final FragmentDrugFormBinding binding;
    public final DrugFormFragment fragment;

    public final Unit invoke(String route)
    {
        Intrinsics.checkNotNullParameter(route, "it");
        // Every change is stored, including blank text.
        fragment.getViewModel().updateDrug(drug -> {
            // The value is stored exactly as given, without trimming.
            drug.setRouteOfAdministration(route);
            return Unit.INSTANCE;
        });
        // clear the error once a route has been entered
        if (!StringsKt.isBlank(route))
        {
            TextInputLayout layout = binding.tilDrugRoute;
            Intrinsics.checkNotNullExpressionValue(layout, "tilDrugRoute");
            // Clearing happens only here; nothing in this listener sets an error.
            layout.setError(null);
        }
        return Unit.INSTANCE;
    }

    public DrugRouteChangeListener(FragmentDrugFormBinding binding, DrugFormFragment fragment)
    {
        // Arity 1 matches the single String argument of invoke.
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }
}
