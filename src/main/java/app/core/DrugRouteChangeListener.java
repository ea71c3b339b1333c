package app.core;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrazo.anat.ui.services.prescription.drugs.form.DrugFormFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Text listener for the drug route field that forwards every change to the view model.
 */
public final class DrugRouteChangeListener extends Lambda
    implements Function1<String, Unit>
{

    public final DrugFormBinding binding;
    public final DrugFormFragment fragment;

    public final Unit invoke(String route)
    {
        Intrinsics.checkNotNullParameter(route, "it");
        // Every change is dispatched, including blank text.
        fragment.getViewModel().dispatch(new DrugRouteChanged(route));
        // clear the error once a route has been entered
        if (!StringsKt.isBlank(route))
        {
            TextInputLayout layout = binding.tilDrugRoute;
            Intrinsics.checkNotNullExpressionValue(layout, "tilDrugRoute");
            layout.setError(null);
        }
        return Unit.INSTANCE;
    }

    public DrugRouteChangeListener(DrugFormBinding binding, DrugFormFragment fragment)
    {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }
}
