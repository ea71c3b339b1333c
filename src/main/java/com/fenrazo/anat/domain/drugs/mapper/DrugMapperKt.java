package com.fenrazo.anat.domain.drugs.mapper;

import kotlin.jvm.internal.Intrinsics;

import com.fenrazo.anat.domain.drugs.model.Drug;
import com.fenrazo.anat.domain.drugs.model.DrugSearch;
import com.fenrazo.anat.domain.prescription.model.OrderSentence;

public final class DrugMapperKt {

    /**
     * Only id, display name, code and route of administration carry over; every other field gets
     * its default (empty text, zero or false).
     */
    public static final Drug mapToDrug(DrugSearch $this$mapToDrug) {
        Intrinsics.checkNotNullParameter($this$mapToDrug, "$this$mapToDrug");

        return new Drug($this$mapToDrug.getId(), "", 0.0D, "", "", false, 0.0F, $this$mapToDrug.getDisplayName(), 0L, "", 0L, "", 0L, $this$mapToDrug.getCode(), "", $this$mapToDrug.getRouteOfAdmin(), "");
    }

    /**
     * Carries dose, duration, frequency, unit and their ids, but the drug id is 0 rather than a
     * real id.
     */
    public static final Drug mapToDrug(OrderSentence $this$mapToDrug) {
        Intrinsics.checkNotNullParameter($this$mapToDrug, "$this$mapToDrug");

        return new Drug(0L, $this$mapToDrug.getDurationUnit(), $this$mapToDrug.getDuration(), $this$mapToDrug.getInstructions(), "", $this$mapToDrug.getPrn(), $this$mapToDrug.getDose(), $this$mapToDrug.getDisplayName(), 0L, $this$mapToDrug.getFrequency(), $this$mapToDrug.getFrequencyId(), $this$mapToDrug.getUnit(), $this$mapToDrug.getUnitId(), $this$mapToDrug.getDrugCode(), $this$mapToDrug.getIndications(), $this$mapToDrug.getRouteOfAdministration(), "");
    }
}
