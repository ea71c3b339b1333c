package app.core;

import com.fenrazo.anat.domain.drugs.model.Drug;
import com.fenrazo.anat.domain.drugs.model.DrugFrequencyType;

/**
 * Changes the drug in place, setting frequency id and name from the same type so the two always
 * match.
 */
public final class DrugFrequencyUpdater extends Lambda implements Function1<Drug, Unit2> {
    public final DrugFrequencyType $it;

    public DrugFrequencyUpdater(DrugFrequencyType drugFrequencyType) {
        super(1);
        this.$it = drugFrequencyType;
    }

    @Override
    public Unit2 invoke(Drug drug) {
        Drug receiver = drug;
        Intrinsics.e(receiver, "$receiver");
        receiver.setFrequencyId(this.$it.getId());
        receiver.setFrequency(this.$it.getName());
        return Unit2.INSTANCE;
    }
}
