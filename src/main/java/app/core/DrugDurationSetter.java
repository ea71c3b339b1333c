package app.core;

import com.fenrazo.anat.domain.drugs.model.Drug;
import com.fenrazo.anat.domain.drugs.model.DrugDuration;

/**
 * Sets the chosen duration's value as the drug's duration unit. The drug arrives as the lambda
 * receiver.
 */
public final class DrugDurationSetter extends Lambda implements Function1<Drug, Unit2> {

    public final DrugDuration duration;

    public DrugDurationSetter(DrugDuration duration) {
        super(1);
        this.duration = duration;
    }

    @Override
    public Unit2 invoke(Drug drug) {
        Intrinsics.checkNotNullParameter(drug, "$receiver");
        drug.setDurationUnit(duration.getValue());
        return Unit2.INSTANCE;
    }
}
