/*
 * Defines the view model for adding or editing a membership: it holds a practitioner repository
 * and two LiveData streams, one for form outcomes and one for screen set-up and error events. Each
 * stream pairs a MutableLiveData with a LiveData field that points at the same object. Observers
 * use the LiveData type, which exposes no public setter. Both event families are small value
 * types. Their equals compares only the single carried field, hashCode is derived from that field,
 * and toString prints it, so two events with equal payloads compare equal.
 */
package com.fenrazo.anat.ui.profile.membership.addedit;

import app.core.Helpers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenrazo.anat.common.base.fragment.BaseViewModel;
import com.fenrazo.anat.data.common.model.remote.ErrorObject;
import com.fenrazo.anat.domain.identity.model.FormError;
import com.fenrazo.anat.domain.practitioner.PractitionerRepository;
import com.fenrazo.anat.domain.practitioner.model.Membership;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddUpdateMembershipViewModel extends BaseViewModel {

    /**
     * Supplied through the constructor and kept for the whole lifetime of the view model.
     */
    public final PractitionerRepository practitionerRepository;
    
    /**
     * Writable side of the form-event stream; new values have to be set through this reference.
     */
    public final MutableLiveData<FormEvent> mutableEvents;
    
    /**
     * Same instance as mutableEvents, typed as LiveData. setValue and postValue are not public on
     * LiveData, so code holding only this field can observe but not emit.
     */
    public final LiveData<FormEvent> events;
    
    /**
     * Writable side of the screen-event stream, paired with screenEvents below in the same way as
     * the form stream.
     */
    public final MutableLiveData<ScreenEvent> mutableScreenEvents;
    
    public final LiveData<ScreenEvent> screenEvents;

    public AddUpdateMembershipViewModel(@org.jetbrains.annotations.NotNull
    PractitionerRepository practitionerRepository) {
        super();
        this.practitionerRepository = practitionerRepository;
        // A MutableLiveData built without an initial value holds nothing, so observers are not
        // called until a first event is set.
        mutableEvents = new MutableLiveData<>();
        events = mutableEvents;
        mutableScreenEvents = new MutableLiveData<>();
        screenEvents = mutableScreenEvents;
    }

    /**
     * Base of the form outcomes: either the inputs passed and produced a Membership, or they
     * failed with a FormError.
     */
    public static abstract class FormEvent {

        public FormEvent() {
            super();
        }

        /**
         * Subclasses call super(null) to pick this constructor. The marker argument is ignored and
         * only tells it apart from the no-argument one.
         */
        public FormEvent(DefaultConstructorMarker marker) {
        }

        /**
         * Carries the Membership built from form inputs that passed validation.
         */
        public static final class ValidFormInputs extends com.fenrazo.anat.ui.profile.membership.addedit.AddUpdateMembershipViewModel.FormEvent {
            public final Membership membership;

            @java.lang.Override
            public boolean equals(@org.jetbrains.annotations.Nullable
            java.lang.Object other) {
                // Equality check order: the same reference returns true at once. Otherwise the
                // other object must be a ValidFormInputs whose membership matches by
                // Intrinsics.areEqual, which counts two nulls as equal. Any other type, null
                // included, returns false.
                if (this != other) {
                    if (other instanceof FormEvent.ValidFormInputs) {
                        FormEvent.ValidFormInputs inputs = (FormEvent.ValidFormInputs) other;
                        if (Intrinsics.areEqual(membership, inputs.membership)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @java.lang.Override
            public int hashCode() {
                Membership value = membership;
                // A null membership hashes to 0, which stays consistent with equals treating two
                // null memberships as equal.
                return value != null ? value.hashCode() : 0;
            }

            @java.lang.Override
            public String toString() {
                // Produces text such as OnValidFormInputs(membership=…), with the membership's own
                // toString in the middle.
                return Helpers.newBuilder("OnValidFormInputs(membership=").append(membership).append(")").toString();
            }

            public ValidFormInputs(@org.jetbrains.annotations.NotNull
            Membership membership) {
                super(null);
                this.membership = membership;
            }
        }

        /**
         * Carries the FormError describing which form input failed validation. Equality and
         * hashing depend only on that error.
         */
        public static final class ShowValidationError extends com.fenrazo.anat.ui.profile.membership.addedit.AddUpdateMembershipViewModel.FormEvent {
            public final FormError error;

            @java.lang.Override
            public boolean equals(@org.jetbrains.annotations.Nullable
            java.lang.Object other) {
                if (this != other) {
                    if (other instanceof FormEvent.ShowValidationError) {
                        FormEvent.ShowValidationError validationError = (FormEvent.ShowValidationError) other;
                        if (Intrinsics.areEqual(error, validationError.error)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @java.lang.Override
            public int hashCode() {
                FormError value = error;
                return value != null ? value.hashCode() : 0;
            }

            @java.lang.Override
            public String toString() {
                return Helpers.newBuilder("ShowValidationError(error=").append(error).append(")").toString();
            }

            public ShowValidationError(@org.jetbrains.annotations.NotNull
            FormError error) {
                super(null);
                this.error = error;
            }
        }
    }

    /**
     * Base of the screen events. Three subclasses carry a string resource id, one carries a
     * boolean and one carries an ErrorObject.
     */
    public static abstract class ScreenEvent {

        public ScreenEvent() {
            super();
        }

        public ScreenEvent(DefaultConstructorMarker marker) {
        }

        /**
         * Holds the string resource id to use as the screen title.
         */
        public static final class SetUpTitle extends com.fenrazo.anat.ui.profile.membership.addedit.AddUpdateMembershipViewModel.ScreenEvent {
            public final int strRes;

            @java.lang.Override
            public boolean equals(@org.jetbrains.annotations.Nullable
            java.lang.Object other) {
                if (this != other) {
                    if (other instanceof ScreenEvent.SetUpTitle) {
                        ScreenEvent.SetUpTitle title = (ScreenEvent.SetUpTitle) other;
                        if (strRes == title.strRes) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @java.lang.Override
            public int hashCode() {
                // Integer.hashCode returns the int itself, so SetUpTitle(7) and another
                // SetUpTitle(7) both hash to 7.
                return Integer.hashCode(strRes);
            }

            @java.lang.Override
            public String toString() {
                return Helpers.appendIntAndString(Helpers.newBuilder("OnSetUpTitle(strRes="), strRes, ")");
            }

            public SetUpTitle(@androidx.annotation.StringRes
            int strRes) {
                super(null);
                this.strRes = strRes;
            }
        }

        /**
         * Same shape as SetUpTitle, but a distinct final type. The instanceof check in equals
         * means AddMembership(7) never equals UpdateMembership(7).
         */
        public static final class AddMembership extends com.fenrazo.anat.ui.profile.membership.addedit.AddUpdateMembershipViewModel.ScreenEvent {
            public final int strRes;

            @java.lang.Override
            public boolean equals(@org.jetbrains.annotations.Nullable
            java.lang.Object other) {
                if (this != other) {
                    if (other instanceof ScreenEvent.AddMembership) {
                        ScreenEvent.AddMembership addMembership = (ScreenEvent.AddMembership) other;
                        if (strRes == addMembership.strRes) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @java.lang.Override
            public int hashCode() {
                return Integer.hashCode(strRes);
            }

            @java.lang.Override
            public String toString() {
                return Helpers.appendIntAndString(Helpers.newBuilder("OnAddMembership(strRes="), strRes, ")");
            }

            public AddMembership(@androidx.annotation.StringRes
            int strRes) {
                super(null);
                this.strRes = strRes;
            }
        }

        /**
         * Holds the string resource id for the update action. It is kept apart from AddMembership
         * by type alone.
         */
        public static final class UpdateMembership extends com.fenrazo.anat.ui.profile.membership.addedit.AddUpdateMembershipViewModel.ScreenEvent {
            public final int strRes;

            @java.lang.Override
            public boolean equals(@org.jetbrains.annotations.Nullable
            java.lang.Object other) {
                if (this != other) {
                    if (other instanceof ScreenEvent.UpdateMembership) {
                        ScreenEvent.UpdateMembership updateMembership = (ScreenEvent.UpdateMembership) other;
                        if (strRes == updateMembership.strRes) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @java.lang.Override
            public int hashCode() {
                return Integer.hashCode(strRes);
            }

            @java.lang.Override
            public String toString() {
                return Helpers.appendIntAndString(Helpers.newBuilder("OnUpdateMembership(strRes="), strRes, ")");
            }

            public UpdateMembership(@androidx.annotation.StringRes
            int strRes) {
                super(null);
                this.strRes = strRes;
            }
        }

        /**
         * Carries the checked state of a "present" flag as a boolean.
         */
        public static final class PresentChecked extends com.fenrazo.anat.ui.profile.membership.addedit.AddUpdateMembershipViewModel.ScreenEvent {
            public final boolean isPresent;

            @java.lang.Override
            public boolean equals(@org.jetbrains.annotations.Nullable
            java.lang.Object other) {
                if (this != other) {
                    if (other instanceof ScreenEvent.PresentChecked) {
                        ScreenEvent.PresentChecked presentChecked = (ScreenEvent.PresentChecked) other;
                        if (isPresent == presentChecked.isPresent) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @java.lang.Override
            public int hashCode() {
                int hash = isPresent ? 1 : 0;
                // Maps true to 1 and false to 0: true gives hash 1, which is non-zero, so 1 is
                // returned; false gives 0, which is returned as is.
                return hash != 0 ? 1 : hash;
            }

            @java.lang.Override
            public String toString() {
                return Helpers.appendBooleanAndString(Helpers.newBuilder("OnPresentChecked(isPresent="), isPresent, ")");
            }

            public PresentChecked(boolean isPresent) {
                super(null);
                this.isPresent = isPresent;
            }
        }

        /**
         * Wraps an ErrorObject for display. Its toString prefix is Error(…), not the class name.
         */
        public static final class ErrorMessage extends com.fenrazo.anat.ui.profile.membership.addedit.AddUpdateMembershipViewModel.ScreenEvent {
            public final ErrorObject error;

            @java.lang.Override
            public boolean equals(@org.jetbrains.annotations.Nullable
            java.lang.Object other) {
                if (this != other) {
                    if (other instanceof ScreenEvent.ErrorMessage) {
                        ScreenEvent.ErrorMessage errorMessage = (ScreenEvent.ErrorMessage) other;
                        if (Intrinsics.areEqual(error, errorMessage.error)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @java.lang.Override
            public int hashCode() {
                ErrorObject value = error;
                // A null error hashes to 0, matching the null-safe comparison in equals.
                return value != null ? value.hashCode() : 0;
            }

            @java.lang.Override
            public String toString() {
                return Helpers.newBuilder("Error(error=").append(error).append(")").toString();
            }

            public ErrorMessage(@org.jetbrains.annotations.NotNull
            ErrorObject error) {
                super(null);
                this.error = error;
            }
        }
    }
}
