/*
 * Starts prescription actions for the general details screen and reports their outcomes as
 * one-shot events. Each action launches a coroutine in viewModelScope on the injected ioDispatcher
 * and passes this ViewModel to a helper function that does the work. lockPrescription and
 * voidPrescription return null without launching when there is no id. Observers read results
 * through uiEvents, which is the same SingleLiveEvent as events, carrying the Event subclasses
 * declared below.
 */
package com.fenrazo.anat.ui.services.prescription.details.general_info;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.core.HandlePrescriptionCoroutineKt;
import app.core.LockPrescriptionCoroutineKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import androidx.lifecycle.LiveData;

import com.fenrazo.anat.common.base.fragment.BaseViewModel;
import com.fenrazo.anat.common.state.SingleLiveEvent;
import com.fenrazo.anat.data.common.model.remote.ErrorObject;
import com.fenrazo.anat.domain.identity.IdentityRepository;
import com.fenrazo.anat.domain.prescription.PrescriptionRepository;
import com.fenrazo.anat.domain.prescription.model.Prescription;

public final class GeneralDetailsViewModel extends BaseViewModel {

    /**
     * The repositories are not read inside this class; the helper functions receive the whole
     * ViewModel and reach them through these public fields.
     */
    public final IdentityRepository identityRepository;
    public final PrescriptionRepository prescriptionRepository;
    /**
     * Every launch below runs on this dispatcher instead of viewModelScope's default main
     * dispatcher.
     */
    public final CoroutineDispatcher ioDispatcher;

    /**
     * Points at the same object as events but is typed as LiveData, so holders of this reference
     * cannot set values through it.
     */
    public final LiveData<Event> uiEvents;

    public final SingleLiveEvent<Event> events;

    public GeneralDetailsViewModel(IdentityRepository identityRepository, PrescriptionRepository prescriptionRepository,
            CoroutineDispatcher ioDispatcher) {
        super();
        Intrinsics.checkNotNullParameter(identityRepository, "identityRepository");
        Intrinsics.checkNotNullParameter(prescriptionRepository, "prescriptionRepository");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        this.identityRepository = identityRepository;
        this.prescriptionRepository = prescriptionRepository;
        this.ioDispatcher = ioDispatcher;
        this.events = new SingleLiveEvent<>();
        this.uiEvents = this.events;
    }

    /**
     * Decides which of update, void and reissue this practitioner may use.
     */
    public final Job handlePrescription(Prescription prescription) {
        Intrinsics.checkNotNullParameter(prescription, "prescription");
        // Because the job runs in viewModelScope, it is cancelled when the ViewModel is cleared.
        // The returned Job lets a caller cancel or join it sooner.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), ioDispatcher, CoroutineStart.DEFAULT,
                (scope, continuation) -> HandlePrescriptionCoroutineKt.handlePrescriptionCoroutine(this, prescription, continuation));
    }

    /**
     * Takes the update lock; a missing id is not sent.
     */
    public final Job lockPrescription(String id) {
        // A null id yields null instead of a Job, so callers of this method must handle a nullable
        // result.
        if (id == null) {
            return null;
        }
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), ioDispatcher, CoroutineStart.DEFAULT,
                (scope, continuation) -> LockPrescriptionCoroutineKt.lockPrescriptionCoroutine(this, id, continuation));
    }

    /**
     * Voids the prescription; a prescription without an id is not sent.
     */
    public final Job voidPrescription(Prescription prescription) {
        Intrinsics.checkNotNullParameter(prescription, "prescription");
        // The id is read once, and only this captured string, not the prescription, is handed to
        // voidPrescriptionCoroutine.
        String id = prescription.getId();
        if (id == null) {
            return null;
        }
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), ioDispatcher, CoroutineStart.DEFAULT,
                (scope, continuation) -> LockPrescriptionCoroutineKt.voidPrescriptionCoroutine(this, id, continuation));
    }

    /**
     * Base of every event type here. Reset and Done carry nothing, while the other four wrap a
     * single value and compare by it.
     */
    public abstract static class Event {

        public Event() {
        }

        /**
         * The marker argument is ignored. It only gives subclasses a separate constructor to chain
         * to, and each one here passes null.
         */
        public Event(DefaultConstructorMarker marker) {
        }

        public static final class Reset extends Event {

            /**
             * Reset and Done do not override equals, so they compare by identity; INSTANCE is the
             * shared object to post and compare against.
             */
            public static final Reset INSTANCE = new Reset();

            public Reset() {
                super((DefaultConstructorMarker) null);
            }
        }

        public static final class Error extends Event {

            public final ErrorObject error;

            public Error(ErrorObject error) {
                super((DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(error, "error");
                this.error = error;
            }

            @Override
            public String toString() {
                return "Error(error=" + this.error + ")";
            }

            @Override
            public int hashCode() {
                ErrorObject value = this.error;
                // Hash and equality depend only on error, so two Error events wrapping equal
                // ErrorObjects are equal and hash alike.
                return value != null ? value.hashCode() : 0;
            }

            @Override
            public boolean equals(Object other) {
                // The same object is equal at once. Otherwise only another Error whose error
                // matches under Intrinsics.areEqual is equal, and that check treats two nulls as
                // equal.
                if (this != other) {
                    if (other instanceof Error) {
                        Error that = (Error) other;
                        if (Intrinsics.areEqual(this.error, that.error)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        public static final class Done extends Event {

            public static final Done INSTANCE = new Done();

            public Done() {
                super((DefaultConstructorMarker) null);
            }
        }

        public static final class UpdatePrescription extends Event {

            /**
             * Unlike the other payloads, lockId is not null-checked. A null lockId hashes to 0,
             * and UpdatePrescription(null) equals another UpdatePrescription(null) because
             * areEqual(null, null) is true.
             */
            public final String lockId;

            public UpdatePrescription(String lockId) {
                super((DefaultConstructorMarker) null);
                this.lockId = lockId;
            }

            @Override
            public String toString() {
                return "OnUpdatePrescription(lockId=" + this.lockId + ")";
            }

            @Override
            public int hashCode() {
                String value = this.lockId;
                return value != null ? value.hashCode() : 0;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof UpdatePrescription) {
                        UpdatePrescription that = (UpdatePrescription) other;
                        if (Intrinsics.areEqual(this.lockId, that.lockId)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        public static final class ActionsUnavailable extends Event {

            /**
             * Equality and hashing follow the wrapped prescription, so they rely on Prescription's
             * own equals and hashCode.
             */
            public final Prescription prescription;

            public ActionsUnavailable(Prescription prescription) {
                super((DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(prescription, "prescription");
                this.prescription = prescription;
            }

            @Override
            public String toString() {
                return "OnActionsUnavailable(prescription=" + this.prescription + ")";
            }

            @Override
            public int hashCode() {
                Prescription value = this.prescription;
                return value != null ? value.hashCode() : 0;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof ActionsUnavailable) {
                        ActionsUnavailable that = (ActionsUnavailable) other;
                        if (Intrinsics.areEqual(this.prescription, that.prescription)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        public static final class ReissueAvailable extends Event {

            public final Prescription prescription;

            public ReissueAvailable(Prescription prescription) {
                super((DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(prescription, "prescription");
                this.prescription = prescription;
            }

            @Override
            public String toString() {
                return "OnReissueAvailable(prescription=" + this.prescription + ")";
            }

            @Override
            public int hashCode() {
                Prescription value = this.prescription;
                return value != null ? value.hashCode() : 0;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    // Each equals method checks its own class, so a ReissueAvailable never equals
                    // an ActionsUnavailable even when both wrap the same prescription.
                    if (other instanceof ReissueAvailable) {
                        ReissueAvailable that = (ReissueAvailable) other;
                        if (Intrinsics.areEqual(this.prescription, that.prescription)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }
    }
}
