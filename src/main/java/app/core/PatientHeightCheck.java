/*
 * Zero-argument Kotlin function that reports whether the captured patient has no height. It reads
 * the height on each call, not at construction.
 */
package app.core;

import com.fenrazo.anat.domain.prescription.model.Patient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PatientHeightCheck extends Lambda<Boolean> implements Function0<Boolean> {

    public final Patient patient;

    public PatientHeightCheck(Patient patient) {
        // Arity 0 because invoke takes no arguments.
        super(0);
        this.patient = patient;
    }

    @Override
    public Boolean invoke() {
        // True when the patient's height is missing.
        return patient.getHeight() == null;
    }
}
