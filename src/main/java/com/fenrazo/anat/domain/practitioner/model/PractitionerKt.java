/*
 * Holds English rank and medical field name arrays, and a helper that picks a practitioner's date
 * of birth from two sources.
 */
package com.fenrazo.anat.domain.practitioner.model;

public final class PractitionerKt {
    static final String[] rankNamesWithAccessEn = new String[]{"General", "Registrar", "Consultant", "Senior Registrar", "Resident", "Visiting", "Specialist", "General Dentist", "Fellow", "Senior Specialist"};
    static final String[] medicalFieldNamesWithAccessEn = new String[]{"Medicine and Surgery"};

    public static final String getDateOfBirth(String format, FullPractitionerInfo
                    fullPractitionerInfo, PersonalPractitionerInfo personalPractitionerInfo) {
        String fullDateOfBirth = fullPractitionerInfo.getDateOfBirth(format);
        String personalDateOfBirth = personalPractitionerInfo.getDateOfBirth(format);
        // The full info date wins unless it is null or empty; then the personal date is returned,
        // which may also be empty. Both info objects must be non-null.
        return fullDateOfBirth == null || fullDateOfBirth.isEmpty() ? personalDateOfBirth : fullDateOfBirth;
    }
}
