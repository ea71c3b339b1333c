/*
 * Function object that fills in a form error for the drug name field, attaching the required-field
 * validation message resource.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.fenrazo.anat.domain.identity.model.FormError;
import com.fenrazo.practitioner.R;

public final class DrugNameErrorSetter extends Lambda<Unit> implements Function1<FormError, Unit> {
    /**
     * Shared instance: the lambda keeps no state, so one object serves every caller.
     */
    public static final DrugNameErrorSetter INSTANCE = new DrugNameErrorSetter();

    @Override
    public Unit invoke(FormError toReturn) {
        Intrinsics.checkNotNullParameter(toReturn, "$receiver");
        toReturn.setFieldName("drug_name");
        toReturn.setMsgRrsId(R.string.validation_necessary_error);
        return Unit.INSTANCE;
    }

    public DrugNameErrorSetter() {
        // Arity 1 matches the single FormError argument of invoke.
        super(1);
    }
}
