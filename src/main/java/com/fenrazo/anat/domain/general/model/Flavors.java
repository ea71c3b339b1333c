/*
 * Holds the four flavor name strings as constants. The private constructor makes the INSTANCE
 * built in the static initializer the only object of this class.
 */
package com.fenrazo.anat.domain.general.model;

public final class Flavors {
    public static final String DEV = "dev";
    public static final String PROD = "prod";
    public static final String QA = "qa";
    public static final String STAGE = "stage";
    public static final com.fenrazo.anat.domain.general.model.Flavors INSTANCE;

    private Flavors() {
    }

    static {
        com.fenrazo.anat.domain.general.model.Flavors instance = new com.fenrazo.anat.domain.general.model.Flavors();
        INSTANCE = instance;
    }
}
