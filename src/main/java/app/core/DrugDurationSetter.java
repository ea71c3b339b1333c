/*
 * Kotlin function object that, when invoked on a drug, sets that drug's duration unit to the value
 * of the captured duration.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.fenrazo.anat.domain.drugs.model.Drug;
import com.fenrazo.anat.domain.drugs.model.DrugDuration;

public final class DrugDurationSetter extends Lambda<Unit> implements Function1<Drug, Unit> {

    public final DrugDuration duration;

    public DrugDurationSetter(DrugDuration duration) {
        // Arity 1 matches the single Drug parameter taken by invoke.
        super(1);
        this.duration = duration;
    }

    @Override
    public Unit invoke(Drug drug) {
        // Throws when drug is null, matching Kotlin's non-null receiver contract.
        Intrinsics.checkNotNullParameter(drug, "$receiver");
        drug.setDurationUnit(duration.getValue());
        return Unit.INSTANCE;
    }
}
