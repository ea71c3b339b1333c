/*
 * Drives the add/edit publication form through two LiveData channels. State reports form
 * validation: callValidFormInputs stores the checked Publication, and callInvalidateFormInputs
 * stores the FormError. Events carry one-off screen actions such as the title or a finished add or
 * update, and they are pushed through publish. callAddUpdatePublication launches a coroutine in
 * the view model's scope that picks the update or the add path from publication.isForUpdate().
 * Each coroutine receives this view model so it can report back through these fields.
 */
package com.fenrazo.anat.ui.profile.publications.addedit;

import app.core.AddPublicationCoroutineKt;
import app.core.Helpers;
import app.core.UpdatePublicationCoroutineKt;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.fenrazo.anat.common.base.fragment.BaseViewModel;
import com.fenrazo.anat.data.common.model.remote.ErrorObject;
import com.fenrazo.anat.domain.identity.model.FormError;
import com.fenrazo.anat.domain.practitioner.PractitionerRepository;
import com.fenrazo.anat.domain.practitioner.model.Publication;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AddUpdatePublicationViewModel extends BaseViewModel {
    /**
     * Read-only views: state and events are the same objects as mutableState and mutableEvents,
     * exposed under LiveData types so observers cannot set values.
     */
    public final LiveData<AddUpdatePublicationState> state;
    public final MutableLiveData<AddUpdatePublicationState> mutableState = new MutableLiveData<>();
    public final PractitionerRepository repository;
    public final LiveData<AddUpdatePublicationEvent> events;
    /**
     * This is a plain MutableLiveData, not a single-shot event, so an observer that subscribes
     * again receives the last event once more.
     */
    public final MutableLiveData<AddUpdatePublicationEvent> mutableEvents = new MutableLiveData<>();
    public AddUpdatePublicationViewModel(PractitionerRepository repository2) {
        super();
        Intrinsics.checkNotNullParameter(repository2, "practitionerRepository");
        this.repository = repository2;
        this.state = this.mutableState;
        this.events = this.mutableEvents;
    }

    /**
     * Must be called on the main thread because it uses setValue. A null event is stored as is and
     * delivered to observers as null.
     */
    public final void publish(AddUpdatePublicationEvent event) {
        this.mutableEvents.setValue(event);
    }

    /**
     * Storing the publication in the state lets the observer hand that exact object on to
     * callAddUpdatePublication.
     */
    public final void callValidFormInputs(Publication publication) {
        this.mutableState.setValue(new AddUpdatePublicationState.OnValidFormInputs(publication));
    }

    public final void callInvalidateFormInputs(FormError error) {
        this.mutableState.setValue(new AddUpdatePublicationState.ShowValidationError(error));
    }

    /** Updates an edited publication, adds a new one. */
    public final void callAddUpdatePublication(Publication publication) {
        // The branch is chosen inside the coroutine, so isForUpdate is read when the coroutine
        // runs. True routes to updatePublicationCoroutine and false to addPublicationCoroutine,
        // and both receive this view model and the same publication.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> publication.isForUpdate()
                        ? UpdatePublicationCoroutineKt.updatePublicationCoroutine(this, publication, continuation)
                        : AddPublicationCoroutineKt.addPublicationCoroutine(this, publication, continuation));
    }

    /**
     * Form state has exactly two cases: valid inputs carrying a Publication, or a validation error
     * carrying a FormError. Both reject null in their constructors.
     */
    public static abstract class AddUpdatePublicationState {
        public AddUpdatePublicationState() {
        }

        public AddUpdatePublicationState(DefaultConstructorMarker marker) {
        }

        public static final class OnValidFormInputs extends AddUpdatePublicationState {
            public final Publication publication;

            public OnValidFormInputs(Publication publication) {
                super(null);
                Intrinsics.checkNotNullParameter(publication, "publication");
                this.publication = publication;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof OnValidFormInputs) && Intrinsics.areEqual(this.publication, ((OnValidFormInputs) obj).publication);
                }
                return true;
            }

            @Override
            public int hashCode() {
                Publication publication = this.publication;
                return publication != null ? publication.hashCode() : 0;
            }

            @Override
            public String toString() {
                return Helpers.newBuilder("OnValidFormInputs(publication=").append(this.publication).append(")").toString();
            }
        }

        /**
         * Equality and hashing follow the wrapped FormError, so two errors that are equal under
         * FormError's equals compare as the same state.
         */
        public static final class ShowValidationError extends AddUpdatePublicationState {
            public final FormError error;

            public ShowValidationError(FormError error) {
                super(null);
                Intrinsics.checkNotNullParameter(error, "error");
                this.error = error;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof ShowValidationError) && Intrinsics.areEqual(this.error, ((ShowValidationError) obj).error);
                }
                return true;
            }

            @Override
            public int hashCode() {
                FormError formError = this.error;
                return formError != null ? formError.hashCode() : 0;
            }

            @Override
            public String toString() {
                return Helpers.newBuilder("ShowValidationError(error=").append(this.error).append(")").toString();
            }
        }
    }

    /**
     * Base type for one-off form events. The int payloads are compared by value rather than by the
     * object holding them.
     */
    public static abstract class AddUpdatePublicationEvent {
        public AddUpdatePublicationEvent() {
        }

        public AddUpdatePublicationEvent(DefaultConstructorMarker marker) {
        }

        /**
         * strRes is an int held as given, with no range check.
         */
        public static final class SetUpTitle extends AddUpdatePublicationEvent {
            public final int strRes;

            public SetUpTitle(int i) {
                super(null);
                this.strRes = i;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this) return true;

                if (obj instanceof SetUpTitle) {
                    SetUpTitle obISet = (SetUpTitle)obj;
                    return this.strRes == obISet.strRes;
                }
                return false;
            }

            @Override
            public int hashCode() {
                // Integer.hashCode returns the int itself, so SetUpTitle(5) hashes to 5, and
                // SetUpTitle(5) equals any other SetUpTitle(5).
                return Integer.hashCode(this.strRes);
            }

            @Override
            public String toString() {
                // The printed name is "OnSetUpTitle", which differs from the class name, so logs
                // show OnSetUpTitle(strRes=5) for a SetUpTitle holding 5.
                return "OnSetUpTitle(strRes=" + this.strRes + ")";
            }
        }

        public static final class UpdatePublication extends AddUpdatePublicationEvent {
            public final int strRes;

            public UpdatePublication(int i) {
                super(null);
                this.strRes = i;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof UpdatePublication) && this.strRes == ((UpdatePublication) obj).strRes;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return Integer.hashCode(this.strRes);
            }

            @Override
            public String toString() {
                // The text is assembled through Helpers from the prefix
                // "OnUpdatePublication(strRes=", the int and a closing parenthesis. AddPublication
                // uses the same pattern with its own prefix.
                return Helpers.appendIntAndString(Helpers.newBuilder("OnUpdatePublication(strRes="), this.strRes, ")");
            }
        }

        public static final class AddPublication extends AddUpdatePublicationEvent {
            public final int strRes;

            public AddPublication(int i) {
                super(null);
                this.strRes = i;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof AddPublication) && this.strRes == ((AddPublication) obj).strRes;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return Integer.hashCode(this.strRes);
            }

            @Override
            public String toString() {
                return Helpers.appendIntAndString(Helpers.newBuilder("OnAddPublication(strRes="), this.strRes, ")");
            }
        }

        /**
         * The name matches PublicationsViewModel's ErrorEvent but this is a separate type, so an
         * instanceof check on one never matches the other.
         */
        public static final class ErrorEvent extends AddUpdatePublicationEvent {
            public final ErrorObject error;

            public ErrorEvent(ErrorObject errorObject) {
                super(null);
                Intrinsics.checkNotNullParameter(errorObject, "error");
                this.error = errorObject;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof ErrorEvent) && Intrinsics.areEqual(this.error, ((ErrorEvent) obj).error);
                } else {
                    return true;
                }
            }

            @Override
            public int hashCode() {
                ErrorObject errorObject = this.error;
                return errorObject != null ? errorObject.hashCode() : 0;
            }

            @Override
            public String toString() {
                return Helpers.newBuilder("Error(error=").append(this.error).append(")").toString();
            }
        }
    }
}
