/*
 * Kotlin function object that copies a chosen frequency type onto a drug. When invoked, it sets
 * the drug's frequency id and name from the captured type and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.fenrazo.anat.domain.drugs.model.Drug;
import com.fenrazo.anat.domain.drugs.model.DrugFrequencyType;

public final class DrugFrequencyUpdater extends Lambda<Unit> implements Function1<Drug, Unit> {
    public final DrugFrequencyType $it;

    public DrugFrequencyUpdater(DrugFrequencyType drugFrequencyType) {
        super(1);
        this.$it = drugFrequencyType;
    }

    @Override
    public Unit invoke(Drug drug) {
        Drug receiver = drug;
        // A null drug throws here, before either field is set.
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        receiver.setFrequencyId(this.$it.getId());
        receiver.setFrequency(this.$it.getName());
        return Unit.INSTANCE;
    }
}
