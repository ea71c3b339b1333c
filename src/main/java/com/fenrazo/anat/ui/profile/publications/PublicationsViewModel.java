/*
 * Holds the publication list screen's state and turns user actions into one-shot UI events. The
 * publications LiveData is the source of truth, and hasPublications is derived from it by
 * PublicationsHasItemsMapper. Loading and deleting run as coroutines in the view model's scope, so
 * they are cancelled when the view model is cleared, and each coroutine receives this view model
 * so it can reach its fields. Row buttons do not act directly: each onX method posts a
 * PublicationsEvent to the single uiEvents stream, which the screen observes and handles.
 */
package com.fenrazo.anat.ui.profile.publications;

import app.core.Helpers;
import app.core.LoadPublicationsCoroutineKt;
import app.core.RemovePublicationCoroutineKt;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

import com.fenrazo.anat.common.base.fragment.BaseViewModel;
import com.fenrazo.anat.common.state.SingleLiveEvent;
import com.fenrazo.anat.data.common.model.remote.ErrorObject;
import com.fenrazo.anat.domain.practitioner.PractitionerRepository;
import com.fenrazo.anat.domain.practitioner.model.Publication;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PublicationsViewModel extends BaseViewModel {
    /**
     * Derived from publications, never set directly. It is true only for a non-null, non-empty
     * list: a list of 3 gives true, while an empty list or null gives false. It emits nothing
     * until publications first receives a value.
     */
    public final LiveData<Boolean> hasPublications;
    public final MutableLiveData<List<Publication>> publications = new MutableLiveData<>();
    public final PractitionerRepository repository;
    /**
     * This field and uiEvents point to the same SingleLiveEvent instance, so a value set here is
     * what observers of uiEvents receive.
     */
    public final SingleLiveEvent<PublicationsEvent> mutableUiEvents;
    public final SingleLiveEvent<PublicationsEvent> uiEvents;

    public PublicationsViewModel(PractitionerRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "practitionerRepository");
        this.repository = repository;
        LiveData<Boolean> map = Transformations.map(this.publications, new PublicationsHasItemsMapper<>());
        Intrinsics.checkNotNullExpressionValue(map, "Transformations.map(this) { transform(it) }");
        this.hasPublications = map;
        SingleLiveEvent<PublicationsEvent> singleLiveEvent = new SingleLiveEvent<>();
        this.mutableUiEvents = singleLiveEvent;
        this.uiEvents = singleLiveEvent;
    }

    /** Loads every publication (one page of 1000). */
    public final void loadPublications() {
        // Runs in viewModelScope with the default start, so the work is scheduled at once and is
        // cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadPublicationsCoroutineKt.loadPublicationsCoroutine(this, continuation));
    }

    /** Deletes a confirmed publication on the server and from the list. */
    public final void deletePublication(Publication publication) {
        // The captured publication is handed unchanged to removePublication together with this
        // view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> RemovePublicationCoroutineKt.removePublication(this, publication, continuation));
    }

    /** The share button of a row. */
    public final void onSharePublication(Publication publication) {
        // setValue is a LiveData call and must run on the main thread, which holds for every event
        // posted by these onX methods.
        this.mutableUiEvents.setValue(new PublicationsEvent.OnSharePublication(publication));
    }

    /** The remove button of a row: asks for confirmation first. */
    public final void onRemoveSuccess(Publication publication) {
        // Posts only a confirmation request and deletes nothing. Actual removal happens through
        // deletePublication once the screen reports confirmation.
        this.mutableUiEvents.setValue(new PublicationsEvent.ShowRemoveDialogConfirmation(publication));
    }

    /** The edit button of a row. */
    public final void onEditPublication(Publication publication) {
        this.mutableUiEvents.setValue(new PublicationsEvent.OnEditPublication(publication));
    }

    /**
     * Base type of every event the screen reacts to. Subclasses call the marker constructor with
     * null, and the marker argument is ignored.
     */
    public static abstract class PublicationsEvent {
        public PublicationsEvent() {
        }

        public PublicationsEvent(DefaultConstructorMarker marker) {
        }

        public static final class ShowEmptyState extends PublicationsEvent {
            /**
             * ShowEmptyState and ShowAddPublication carry no data and keep Object's identity
             * equality, so comparisons only match when the shared INSTANCE is used.
             */
            public static final ShowEmptyState INSTANCE = new ShowEmptyState();

            public ShowEmptyState() {
                super(null);
            }
        }

        public static final class ShowAddPublication extends PublicationsEvent {
            public static final ShowAddPublication INSTANCE = new ShowAddPublication();

            public ShowAddPublication() {
                super(null);
            }
        }

        public static final class OnEditPublication extends PublicationsEvent {
            public final Publication publication;

            public OnEditPublication(Publication publication) {
                super(null);
                Intrinsics.checkNotNullParameter(publication, "publication");
                this.publication = publication;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    // Two events are equal when their publications are equal under
                    // Intrinsics.areEqual, which also treats two nulls as equal. The same rule
                    // applies in every publication-carrying event below.
                    return (obj instanceof OnEditPublication) && Intrinsics.areEqual(this.publication, ((OnEditPublication) obj).publication);
                }
                return true;
            }

            @Override
            public int hashCode() {
                Publication publication = this.publication;
                // The constructor rejects null, so in practice this always takes the hash of the
                // publication. The 0 fallback only mirrors the null-safe equals.
                return publication != null ? publication.hashCode() : 0;
            }

            @Override
            public String toString() {
                return Helpers.newBuilder("OnEditPublication(publication=").append(this.publication).append(")").toString();
            }
        }

        public static final class ErrorEvent extends PublicationsEvent {
            public final ErrorObject error;

            public ErrorEvent(ErrorObject error) {
                super(null);
                Intrinsics.checkNotNullParameter(error, "error");
                this.error = error;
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
                // The text starts with "Error(", not the class name, so log lines read
                // Error(error=...).
                return Helpers.newBuilder("Error(error=").append(this.error).append(")").toString();
            }
        }

        /**
         * Nothing in this class posts this event. It exists only as a type that observers can
         * handle.
         */
        public static final class OnRemovePublication extends PublicationsEvent {
            public final Publication publication;

            public OnRemovePublication(Publication publication) {
                super(null);
                Intrinsics.checkNotNullParameter(publication, "publication");
                this.publication = publication;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof OnRemovePublication) && Intrinsics.areEqual(this.publication, ((OnRemovePublication) obj).publication);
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
                return Helpers.newBuilder("OnRemovePublication(publication=").append(this.publication).append(")").toString();
            }
        }

        /**
         * Posted by onRemoveSuccess. It carries the row's publication so the dialog can pass the
         * same object on to deletePublication.
         */
        public static final class ShowRemoveDialogConfirmation extends PublicationsEvent {
            public final Publication publication;

            public ShowRemoveDialogConfirmation(Publication publication) {
                super(null);
                Intrinsics.checkNotNullParameter(publication, "publication");
                this.publication = publication;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof ShowRemoveDialogConfirmation) && Intrinsics.areEqual(this.publication, ((ShowRemoveDialogConfirmation) obj).publication);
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
                return Helpers.newBuilder("ShowRemoveDialogConfirmation(publication=").append(this.publication).append(")").toString();
            }
        }

        public static final class OnSharePublication extends PublicationsEvent {
            public final Publication publication;

            public OnSharePublication(Publication publication) {
                super(null);
                Intrinsics.checkNotNullParameter(publication, "publication");
                this.publication = publication;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof OnSharePublication) && Intrinsics.areEqual(this.publication, ((OnSharePublication) obj).publication);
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
                return Helpers.newBuilder("OnSharePublication(publication=").append(this.publication).append(")").toString();
            }
        }
    }
}
