/*
 * A one-argument Kotlin function object that writes its stored indications text onto the Drug it
 * is invoked on and returns Unit. A null drug fails the not-null check before any write.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.fenrazo.anat.domain.drugs.model.Drug;

public final class DrugIndicationsSetter extends Lambda<Unit> implements Function1<Drug, Unit> {
    
    public final String indications;
    
    public DrugIndicationsSetter(String indications) {
        super(1);
        this.indications = indications;
    }
    
    @Override
    public Unit invoke(Drug drug) {
        Intrinsics.checkNotNullParameter(drug, "$receiver");
        drug.setIndications(indications);
        return Unit.INSTANCE;
    }
}
