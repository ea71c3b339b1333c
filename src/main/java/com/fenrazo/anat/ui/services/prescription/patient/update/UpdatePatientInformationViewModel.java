/*
 * Holds the state behind the screen that edits a patient's details: loading the patient, checking
 * the edit form and sending the update. Loading and updating run as coroutines in the view model's
 * scope through helper functions that receive this view model, and their outcome is meant to reach
 * the screen through patientResult. Form checking runs synchronously in validateForm, which posts
 * to formEffect. Each observable is a SingleLiveEvent paired with a LiveData field that points to
 * the same object, so the screen observes the read-only view while only this class posts values.
 */
package com.fenrazo.anat.ui.services.prescription.patient.update;

import androidx.lifecycle.LiveData;

import app.core.Helpers;
import kotlin.jvm.internal.Intrinsics;

import com.fenrazo.anat.common.base.fragment.BaseViewModel;
import com.fenrazo.anat.common.state.SingleLiveEvent;
import com.fenrazo.anat.data.common.model.remote.ErrorObject;
import com.fenrazo.anat.domain.identity.model.FormError;
import com.fenrazo.anat.domain.prescription.PrescriptionRepository;
import com.fenrazo.anat.domain.prescription.model.PatientResponse;
import com.fenrazo.anat.domain.prescription.model.UpdatePatientInfoData;

import androidx.lifecycle.ViewModelKt;
import app.core.GetPatientInfoCoroutineKt;
import app.core.UpdatePatientFormRulesKt;
import app.core.UpdatePatientInfoCoroutineKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class UpdatePatientInformationViewModel extends BaseViewModel {

    /**
     * Set once by the constructor; final, so it cannot be swapped for another repository during
     * the view model's life.
     */
    public final PrescriptionRepository prescriptionRepository;

    /**
     * The writable event and the read-only LiveData below it are one object, so a value posted
     * here is what observers of patientEvent receive.
     */
    public final SingleLiveEvent<PatientEvent> _patientEvent = new SingleLiveEvent<>();
    public final LiveData<PatientEvent> patientEvent = _patientEvent;

    /**
     * Same pairing as above: _formEvent and formEvent share one instance, and only the writable
     * side can post.
     */
    public final SingleLiveEvent<FormEvent> _formEvent = new SingleLiveEvent<>();
    public final LiveData<FormEvent> formEvent = _formEvent;

    /** What the screen observes: the loaded or updated patient, or the error. */
    public final SingleLiveEvent<PatientResult> patientInfoState = new SingleLiveEvent<>();
    /**
     * The same object as patientInfoState, typed as LiveData, so observers cannot post to it.
     */
    public final LiveData<PatientResult> patientResult = patientInfoState;

    /** What the screen observes: the form's first error, or the inputs to submit. */
    public final SingleLiveEvent<FormEffect> formState = new SingleLiveEvent<>();
    /**
     * The same object as formState, exposed without its setter.
     */
    public final LiveData<FormEffect> formEffect = formState;

    /**
     * The patient as loaded, for the rules that depend on gender and age. Written by
     * GetPatientInfoCoroutine, read by UpdatePatientFormRules.
     */
    public PatientResponse patientResponse;

    /**
     * Events about the patient; apart from Idle, each variant compares and hashes by its single
     * payload, so two events with equal payloads are equal.
     */
    public static abstract class PatientEvent {
        public static final class Idle extends PatientEvent {
            /**
             * The shared Idle. The constructor is public and equals is not overridden, so another
             * Idle created with new is not equal to this one.
             */
            public static final Idle INSTANCE = new Idle();

            public Idle() {
                super();
            }
        }

        /**
         * Unlike PatientResult.Error, this constructor accepts null; hashCode then returns 0, and
         * equals still works through Intrinsics.areEqual.
         */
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
                // instanceof is false for null, so equals(null) returns false without a separate
                // check.
                if (o instanceof Error) {
                    return Intrinsics.areEqual(this.error, ((Error) o).error);
                }
                return false;
            }

            @Override
            public int hashCode() {
                return this.error != null ? this.error.hashCode() : 0;
            }

            @Override
            public String toString() {
                return Helpers.newBuilder("Error(error=").append(this.error).append(")").toString();
            }
        }

        /**
         * Load and update carry the same payload type but are separate classes, so
         * OnLoadPatientInfo(p) never equals OnUpdatePatientInfo(p).
         */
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
                return Helpers.newBuilder("OnLoadPatientInfo(patientResponse=").append(this.patientResponse).append(")").toString();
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
                return Helpers.newBuilder("OnUpdatePatientInfo(patientResponse=").append(this.patientResponse).append(")").toString();
            }
        }
    }

    /**
     * Parallels FormEffect, but neither variant here checks its argument for null.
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
                return Helpers.newBuilder("ShowValidationError(error=").append(this.error).append(")").toString();
            }
        }

        /**
         * Compares by the wrapped UpdatePatientInfoData, so two submissions of equal data are
         * equal events.
         */
        public static final class OnValidFormInputs extends FormEvent {

            public final UpdatePatientInfoData patient;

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
                return Helpers.newBuilder("OnValidFormInputs(patient=").append(this.patient).append(")").toString();
            }
        }
    }

    /**
     * State of the patient shown on the screen. Idle is posted while an update is under way; every
     * other state is a value class (equal payloads are equal and hash alike).
     */
    public static abstract class PatientResult {

        /** The one Idle, so Kotlin callers can write PatientResult.Idle as a value. */
        public static final Idle Idle = new Idle();

        /**
         * The constructor is private, so the static field PatientResult.Idle is the only instance;
         * the inherited identity equals therefore acts as value equality.
         */
        public static final class Idle extends PatientResult {
            private Idle() {
                super();
            }

            @Override
            public String toString() {
                return "Idle";
            }
        }

        public static final class Error extends PatientResult {

            public final ErrorObject error;

            public Error(ErrorObject error) {
                super();
                // Null is rejected here, which is why hashCode can call error.hashCode() without a
                // null check.
                Intrinsics.checkNotNullParameter(error, "error");
                this.error = error;
            }

            @Override
            public boolean equals(Object o) {
                return this == o || (o instanceof Error && Intrinsics.areEqual(this.error, ((Error) o).error));
            }

            @Override
            public int hashCode() {
                return this.error.hashCode();
            }

            @Override
            public String toString() {
                return Helpers.newBuilder("Error(error=").append(this.error).append(")").toString();
            }
        }

        public static final class LoadPatientInfo extends PatientResult {

            /**
             * May be null; hashCode then returns 0 and equals compares the two nulls as equal.
             */
            public final PatientResponse patientResponse;

            public LoadPatientInfo(PatientResponse patientResponse) {
                super();
                this.patientResponse = patientResponse;
            }

            @Override
            public boolean equals(Object o) {
                return this == o || (o instanceof LoadPatientInfo
                        && Intrinsics.areEqual(this.patientResponse, ((LoadPatientInfo) o).patientResponse));
            }

            @Override
            public int hashCode() {
                return this.patientResponse != null ? this.patientResponse.hashCode() : 0;
            }

            @Override
            public String toString() {
                return Helpers.newBuilder("LoadPatientInfo(patientResponse=").append(this.patientResponse).append(")").toString();
            }
        }

        /**
         * Same shape as LoadPatientInfo; the class alone tells the screen whether the patient was
         * loaded or updated.
         */
        public static final class UpdatePatientInfo extends PatientResult {

            public final PatientResponse patientResponse;

            public UpdatePatientInfo(PatientResponse patientResponse) {
                super();
                this.patientResponse = patientResponse;
            }

            @Override
            public boolean equals(Object o) {
                return this == o || (o instanceof UpdatePatientInfo
                        && Intrinsics.areEqual(this.patientResponse, ((UpdatePatientInfo) o).patientResponse));
            }

            @Override
            public int hashCode() {
                return this.patientResponse != null ? this.patientResponse.hashCode() : 0;
            }

            @Override
            public String toString() {
                return Helpers.newBuilder("UpdatePatientInfo(patientResponse=").append(this.patientResponse).append(")").toString();
            }
        }
    }

    /**
     * Outcome of checking the form: a validation error to show, or the accepted inputs ready to
     * submit. Both are value classes.
     */
    public static abstract class FormEffect {

        public static final class ShowValidationError extends FormEffect {

            public final FormError formError;

            public ShowValidationError(FormError formError) {
                super();
                // Non-null by construction, so hashCode below dereferences formError directly.
                Intrinsics.checkNotNullParameter(formError, "formError");
                this.formError = formError;
            }

            @Override
            public boolean equals(Object o) {
                return this == o || (o instanceof ShowValidationError
                        && Intrinsics.areEqual(this.formError, ((ShowValidationError) o).formError));
            }

            @Override
            public int hashCode() {
                return this.formError.hashCode();
            }

            @Override
            public String toString() {
                return Helpers.newBuilder("ShowValidationError(formError=").append(this.formError).append(")").toString();
            }
        }

        public static final class ValidFormInputs extends FormEffect {

            public final UpdatePatientInfoData updatePatientInfoData;

            public ValidFormInputs(UpdatePatientInfoData updatePatientInfoData) {
                super();
                // The checked inputs are carried as given, with no copy, so the screen receives
                // the same object that was passed to validateForm.
                Intrinsics.checkNotNullParameter(updatePatientInfoData, "updatePatientInfoData");
                this.updatePatientInfoData = updatePatientInfoData;
            }

            @Override
            public boolean equals(Object o) {
                return this == o || (o instanceof ValidFormInputs
                        && Intrinsics.areEqual(this.updatePatientInfoData, ((ValidFormInputs) o).updatePatientInfoData));
            }

            @Override
            public int hashCode() {
                return this.updatePatientInfoData.hashCode();
            }

            @Override
            public String toString() {
                return Helpers.newBuilder("ValidFormInputs(updatePatientInfoData=").append(this.updatePatientInfoData).append(")").toString();
            }
        }
    }

    public UpdatePatientInformationViewModel(PrescriptionRepository prescriptionRepository) {
        super();
        // Only the repository is injected; every other field starts empty or holds a fixed
        // instance.
        this.prescriptionRepository = prescriptionRepository;
    }

    /** Loads the patient kept by the last search (or update). */
    public final Job getPatientInfo() {
        // Starts at once with the default start mode in viewModelScope, so the work is cancelled
        // when the view model is cleared. The returned Job lets a caller cancel or join the load.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> GetPatientInfoCoroutineKt.getPatientInfoCoroutine(this, continuation));
    }

    /**
     * Checks the form and posts either the first error found or the inputs to submit (the rules
     * are in UpdatePatientFormRules).
     */
    public final void validateForm(UpdatePatientInfoData data) {
        // Throws before any rule runs if data is null, so a null never reaches the rules or
        // formState.
        Intrinsics.checkNotNullParameter(data, "data");
        // The view model itself is passed along with the inputs, so the rules can read its state
        // as well as the form. A null result means the form passed.
        FormError error = UpdatePatientFormRulesKt.updatePatientFormError(this, data);
        // setValue delivers synchronously and must run on the main thread. Example: a non-null
        // error posts ShowValidationError(error); null posts ValidFormInputs(data) wrapping the
        // same data.
        formState.setValue(error != null ? new FormEffect.ShowValidationError(error) : new FormEffect.ValidFormInputs(data));
    }

    /** Sends the checked inputs; the outcome arrives on patientResult. */
    public final Job updatePatientInfo(UpdatePatientInfoData data) {
        // Only null is rejected here; the form rules run in validateForm, not in this method.
        Intrinsics.checkNotNullParameter(data, "data");
        // Launched like getPatientInfo, with the same cancellation tied to the view model. The
        // data is captured by the lambda and passed unchanged to the coroutine helper.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> UpdatePatientInfoCoroutineKt.updatePatientInfoCoroutine(this, data, continuation));
    }
}
