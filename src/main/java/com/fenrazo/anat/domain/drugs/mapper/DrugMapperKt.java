package com.fenrazo.anat.domain.drugs.mapper;

import app.core.ay1;

import com.fenrazo.anat.domain.drugs.model.Drug;
import com.fenrazo.anat.domain.drugs.model.DrugSearch;
import com.fenrazo.anat.domain.prescription.model.OrderSentence;

public final class DrugMapperKt {

    /**
     * Only id, display name, code and route of administration carry over; every other field gets
     * null, zero or false.
     */
    public static final Drug mapToDrug(DrugSearch $this$mapToDrug) {
        ay1.e($this$mapToDrug, "$this$mapToDrug");

        return new Drug($this$mapToDrug.getId(), (String)null, 0.0D, (String)null, (String)null, false, 0.0F, $this$mapToDrug.getDisplayName(), 0L, (String)null, 0L, (String)null, 0L, $this$mapToDrug.getCode(), (String)null, $this$mapToDrug.getRouteOfAdmin(), (String)null, 89982, null);
    }

    /**
     * Carries dose, duration, frequency, unit and their ids, but the drug id is 0 rather than a
     * real id.
     */
    public static final Drug mapToDrug(OrderSentence $this$mapToDrug) {
        ay1.e($this$mapToDrug, "$this$mapToDrug");

        return new Drug(0L, $this$mapToDrug.getDurationUnit(), $this$mapToDrug.getDuration(), $this$mapToDrug.getInstructions(), null, $this$mapToDrug.getPrn(), $this$mapToDrug.getDose(), $this$mapToDrug.getDisplayName(), 0L, $this$mapToDrug.getFrequency(), $this$mapToDrug.getFrequencyId(), $this$mapToDrug.getUnit(), $this$mapToDrug.getUnitId(), $this$mapToDrug.getDrugCode(), $this$mapToDrug.getIndications(), $this$mapToDrug.getRouteOfAdministration(), null, 65809, null);
    }
}
