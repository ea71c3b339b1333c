/*
 * Holds the patient search screen's state for SearchPatientFragment: a repository for the lookup,
 * a UI state stream for loading, success and error, and a validation stream for per-field errors.
 * Each stream is a SingleLiveEvent that is also exposed as plain LiveData, the type the fragment
 * observes. A ValidationState value carries one flag saying whether a field's error should show,
 * so the same type both sets and clears that error.
 */
package com.fenrazo.anat.ui.services.prescription.patient.search;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import androidx.lifecycle.LiveData;

import com.fenrazo.anat.common.base.fragment.BaseViewModel;
import com.fenrazo.anat.common.state.SingleLiveEvent;
import com.fenrazo.anat.common.state.UiState;
import com.fenrazo.anat.domain.prescription.PrescriptionRepository;

public final class SearchPatientViewModel extends BaseViewModel {
    /**
     * uiState is this same object typed as LiveData, so values set here reach the fragment's
     * uiState observer.
     */
    public final SingleLiveEvent<UiState<Unit>> uiStateEvent = new SingleLiveEvent<>();
    public final LiveData<UiState<Unit>> uiState;
    public final SingleLiveEvent<ValidationState> validationEvent = new SingleLiveEvent<>();
    public final LiveData<ValidationState> validationErrors;
    /**
     * Must not be null: the constructor check throws NullPointerException before any field is
     * assigned.
     */
    public final PrescriptionRepository prescriptionRepository;

    public SearchPatientViewModel(PrescriptionRepository prescriptionRepository) {
        Intrinsics.checkNotNullParameter(prescriptionRepository, "prescriptionRepository");
        this.prescriptionRepository = prescriptionRepository;
        // Both public streams refer to the event objects themselves, so the fragment observes
        // exactly what is set on them.
        this.uiState = this.uiStateEvent;
        this.validationErrors = this.validationEvent;
    }

    /**
     * Has two subclasses, IdErrorState and DateOfBirthErrorState, and the fragment's validation
     * observer handles only these two.
     */
    public static abstract class ValidationState {
        public ValidationState() {
        }

        /**
         * The marker argument is ignored; both subclasses call this constructor with null.
         */
        public ValidationState(DefaultConstructorMarker marker) {
        }

        public static final class DateOfBirthErrorState extends ValidationState {
            public final boolean isErrorVisible;

            @Override
            public boolean equals(Object other) {
                // Equal when it is the same instance, or the same class with the same flag. For
                // example, two IdErrorState(true) values are equal, but a
                // DateOfBirthErrorState(true) never equals an IdErrorState(true).
                if (this != other) {
                    return (other instanceof DateOfBirthErrorState) && this.isErrorVisible == ((DateOfBirthErrorState) other).isErrorVisible;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Gives 1 for true and 0 for false, matching equals, which compares only this
                // flag.
                boolean errorVisible = this.isErrorVisible;
                if (errorVisible) {
                    return 1;
                }
                return errorVisible ? 1 : 0;
            }

            @Override
            public String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                // Prints, for example, ShowDateOfBirthError(isErrorVisible=true).
                stringBuilder.append("ShowDateOfBirthError(isErrorVisible=");
                stringBuilder.append(this.isErrorVisible);
                stringBuilder.append(')');
                return stringBuilder.toString();
            }

            public DateOfBirthErrorState(boolean isErrorVisible) {
                super(null);
                this.isErrorVisible = isErrorVisible;
            }
        }

        public static final class IdErrorState extends ValidationState {
            public final boolean isErrorVisible;

            @Override
            public boolean equals(Object other) {
                // Same rule as DateOfBirthErrorState.equals, but only other IdErrorState values
                // can match.
                if (this != other) {
                    return (other instanceof IdErrorState) && this.isErrorVisible == ((IdErrorState) other).isErrorVisible;
                }
                return true;
            }

            @Override
            public int hashCode() {
                boolean errorVisible = this.isErrorVisible;
                if (errorVisible) {
                    return 1;
                }
                return errorVisible ? 1 : 0;
            }

            @Override
            public String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                // Prints, for example, ShowIdError(isErrorVisible=false).
                stringBuilder.append("ShowIdError(isErrorVisible=");
                stringBuilder.append(this.isErrorVisible);
                stringBuilder.append(')');
                return stringBuilder.toString();
            }

            public IdErrorState(boolean isErrorVisible) {
                super(null);
                this.isErrorVisible = isErrorVisible;
            }
        }
    }
}
