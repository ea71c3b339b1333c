package app.core;

import com.fenrazo.anat.domain.drugs.model.Drug;

/**
 * Sets the given indications on its Drug receiver. A null drug is rejected before anything
 * changes.
 */
public final class DrugIndicationsSetter extends Lambda implements Function1<Drug, Unit2> {
    
    public final String indications;
    
    public DrugIndicationsSetter(String indications) {
        super(1);
        this.indications = indications;
    }
    
    @Override
    public Object invoke(Object drug) {
        Intrinsics.checkNotNullParameter((Drug)drug, "$receiver");
        ((Drug)drug).setIndications(indications);
        return Unit2.INSTANCE;
    }
}
