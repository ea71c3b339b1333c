/*
 * Names the two int codes for a vaccination status: PENDING is 1 and APPROVED is 2.
 */
package com.fenrazo.anat.domain.covid_vaccine.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention drops the annotation at compile time, while its int constants stay usable as
 * compile-time constants.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface VaccinationStatus {

    int PENDING = Companion.PENDING;
    int APPROVED = Companion.APPROVED;

    Companion COMPANION = Companion.$$INSTANCE;

    final class Companion {

        public static final int PENDING = 1;
        public static final int APPROVED = 2;
        public static final Companion $$INSTANCE = new Companion();

        private Companion() {}
    }
}
