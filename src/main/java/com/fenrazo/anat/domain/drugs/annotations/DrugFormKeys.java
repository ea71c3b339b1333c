/*
 * Gathers the string keys for the fields of a drug form, one constant per field. Each key can be
 * read from the annotation itself or from its Companion, and both give the same value.
 */
package com.fenrazo.anat.domain.drugs.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DrugFormKeys {

    /**
     * NAME here is drug_name, which differs from the order-sentence name key, so a lookup by one
     * never matches the other.
     */
    String NAME = Companion.NAME;
    String DOSE = Companion.DOSE;
    String DOSE_UNIT = Companion.DOSE_UNIT;
    String FREQUENCY = Companion.FREQUENCY;
    /**
     * Duration and its unit are separate keys, as are dose and dose unit, so each can be read or
     * set on its own.
     */
    String DURATION = Companion.DURATION;
    String DURATION_UNIT = Companion.DURATION_UNIT;
    String INDICATIONS = Companion.INDICATIONS;
    String ROUTE = Companion.ROUTE;

    Companion COMPANION = Companion.$$INSTANCE;

    final class Companion {

        public static final String NAME = "drug_name";
        public static final String DOSE = "dose";
        public static final String DOSE_UNIT = "dose_unit";
        public static final String FREQUENCY = "frequency";
        public static final String DURATION = "duration";
        public static final String DURATION_UNIT = "duration_unit";
        public static final String INDICATIONS = "indications";
        public static final String ROUTE = "route";
        public static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
