package app.core;

import com.fenrazo.anat.domain.prescription.model.Patient;

public final class PatientHeightCheck extends Lambda implements Function0<Boolean> {

    public final Patient patient;

    public PatientHeightCheck(Patient patient) {
        super(0);
        this.patient = patient;
    }

    @Override
    public Object invoke() {
        // True when the patient's height is missing, as judged by CommonUtils.isNull.
        return CommonUtils.INSTANCE.isNull(patient.getHeight());
    }
}
