package com.fenrazo.anat.ui.services.prescription.patient.update;

import androidx.lifecycle.LiveData;

import app.core.Helpers;
import app.core.Intrinsics;

import com.fenrazo.anat.common.base.fragment.BaseViewModel;
import com.fenrazo.anat.common.state.SingleLiveEvent;
import com.fenrazo.anat.data.common.model.remote.ErrorObject;
import com.fenrazo.anat.domain.identity.model.FormError;
import com.fenrazo.anat.domain.prescription.PrescriptionRepository;
import com.fenrazo.anat.domain.prescription.model.PatientResponse;
import com.fenrazo.anat.domain.prescription.model.UpdatePatientInfoData;

/**
 * Holds one-shot events for the update-patient screen. Each underscore field and its LiveData twin
 * are the same object, exposed under the read-only LiveData type for observers.
 */
public final class UpdatePatientInformationViewModel extends BaseViewModel {

    public final PrescriptionRepository prescriptionRepository;

    public final SingleLiveEvent<PatientEvent> _patientEvent = new SingleLiveEvent<>();
    public final LiveData<PatientEvent> patientEvent = _patientEvent;

    public final SingleLiveEvent<FormEvent> _formEvent = new SingleLiveEvent<>();
    public final LiveData<FormEvent> formEvent = _formEvent;

    /**
     * Every event except Idle is a value class: two events with equal payloads are equal and hash
     * alike. Keep equals and hashCode in step when adding a field.
     */
    public static abstract class PatientEvent {
        public static final class Idle extends PatientEvent {
            /**
             * Idle carries no data and does not override equals, so it compares by identity. A
             * freshly constructed Idle is not equal to INSTANCE, so use INSTANCE.
             */
            public static final Idle INSTANCE = new Idle();

            public Idle() {
                super();
            }
        }

        public static final class Error extends PatientEvent {

            public final ErrorObject error;

            public Error(ErrorObject error) {
                super();
                this.error = error;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (o instanceof Error) {
                    // Only another Error can match. Two Errors match when their error payloads are
                    // equal.
                    return Intrinsics.areEqual(this.error, ((Error) o).error);
                }
                return false;
            }

            @Override
            public int hashCode() {
                // A null error hashes to 0, so Errors with null payloads land in the same bucket.
                return this.error != null ? this.error.hashCode() : 0;
            }

            @Override
            public String toString() {
                // Produces text of the form "Error(error=" + error + ")". A null error prints as
                // "null".
                return Helpers.newStringBuilder("Error(error=").append(this.error).append(")").toString();
            }
        }

        public static final class OnLoadPatientInfo extends PatientEvent {

            public final PatientResponse patientResponse;

            public OnLoadPatientInfo(PatientResponse patientResponse) {
                super();
                this.patientResponse = patientResponse;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (o instanceof OnLoadPatientInfo) {
                    // Equality depends only on the payload, so this class is not told apart from
                    // OnUpdatePatientInfo by payload alone. The instanceof check keeps the two
                    // distinct.
                    return Intrinsics.areEqual(this.patientResponse, ((OnLoadPatientInfo) o).patientResponse);
                }
                return false;
            }

            @Override
            public int hashCode() {
                return this.patientResponse != null ? this.patientResponse.hashCode() : 0;
            }

            @Override
            public String toString() {
                return Helpers.newStringBuilder("OnLoadPatientInfo(patientResponse=").append(this.patientResponse).append(")").toString();
            }
        }

        public static final class OnUpdatePatientInfo extends PatientEvent {

            public final PatientResponse patientResponse;

            public OnUpdatePatientInfo(PatientResponse patientResponse) {
                super();
                this.patientResponse = patientResponse;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (o instanceof OnUpdatePatientInfo) {
                    return Intrinsics.areEqual(this.patientResponse, ((OnUpdatePatientInfo) o).patientResponse);
                }
                return false;
            }

            @Override
            public int hashCode() {
                return this.patientResponse != null ? this.patientResponse.hashCode() : 0;
            }

            @Override
            public String toString() {
                return Helpers.newStringBuilder("OnUpdatePatientInfo(patientResponse=").append(this.patientResponse).append(")").toString();
            }
        }
    }

    /**
     * Outcome of checking the form. It is either a validation error to show, or the accepted
     * inputs ready to submit.
     */
    public static abstract class FormEvent {

        public static final class ShowValidationError extends FormEvent {

            public final FormError error;

            public ShowValidationError(FormError error) {
                super();
                this.error = error;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (o instanceof ShowValidationError) {
                    return Intrinsics.areEqual(this.error, ((ShowValidationError) o).error);
                }
                return false;
            }

            @Override
            public int hashCode() {
                return this.error != null ? this.error.hashCode() : 0;
            }

            @Override
            public String toString() {
                return Helpers.newStringBuilder("ShowValidationError(error=").append(this.error).append(")").toString();
            }
        }

        public static final class OnValidFormInputs extends FormEvent {

            public final UpdatePatientInfoData patient;

            /**
             * The patient field carries the inputs that passed validation. Equality follows this
             * object.
             */
            public OnValidFormInputs(UpdatePatientInfoData patient) {
                super();
                this.patient = patient;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (o instanceof OnValidFormInputs) {
                    return Intrinsics.areEqual(this.patient, ((OnValidFormInputs) o).patient);
                }
                return false;
            }

            @Override
            public int hashCode() {
                return this.patient != null ? this.patient.hashCode() : 0;
            }

            @Override
            public String toString() {
                return Helpers.newStringBuilder("OnValidFormInputs(patient=").append(this.patient).append(")").toString();
            }
        }
    }

    /**
     * Nothing is posted here, so observers receive no event until one is set.
     */
    public UpdatePatientInformationViewModel(PrescriptionRepository prescriptionRepository) {
        super();
        this.prescriptionRepository = prescriptionRepository;
    }
}
