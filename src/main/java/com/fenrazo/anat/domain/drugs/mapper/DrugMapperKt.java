/*
 * Turns either a drug search hit or an order sentence into a Drug by filling the Drug constructor
 * by position. Fields the source has are copied, and every other slot gets a fixed default.
 */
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
    public static final Drug mapToDrug(DrugSearch drugSearch) {
        Intrinsics.checkNotNullParameter(drugSearch, "$this$mapToDrug");

        return new Drug(drugSearch.getId(), "", 0.0D, "", "", false, 0.0F, drugSearch.getDisplayName(), 0L, "", 0L, "", 0L, drugSearch.getCode(), "", drugSearch.getRouteOfAdmin(), "");
    }

    public static final Drug mapToDrug(OrderSentence orderSentence) {
        Intrinsics.checkNotNullParameter(orderSentence, "$this$mapToDrug");

        // The id slot is 0 instead of any value from the order sentence, and three other slots get
        // a fixed 0 or empty text. Dose, unit and unit id, frequency and frequency id, duration
        // and its unit, instructions, prn, drug code, indications and route all come from the
        // matching getters.
        return new Drug(0L, orderSentence.getDurationUnit(), orderSentence.getDuration(), orderSentence.getInstructions(), "", orderSentence.getPrn(), orderSentence.getDose(), orderSentence.getDisplayName(), 0L, orderSentence.getFrequency(), orderSentence.getFrequencyId(), orderSentence.getUnit(), orderSentence.getUnitId(), orderSentence.getDrugCode(), orderSentence.getIndications(), orderSentence.getRouteOfAdministration(), "");
    }
}
