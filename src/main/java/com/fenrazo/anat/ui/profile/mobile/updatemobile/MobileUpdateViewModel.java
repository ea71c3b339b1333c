/*
 * Holds the phone-update screen's state for MobileUpdateFragment. The fragment posts InvalidMobile
 * to mutableState directly, passes this view model to UpdatePhoneNumberBlock for a valid number,
 * and observes state to react to each UiState2 subtype.
 */
package com.fenrazo.anat.ui.profile.mobile.updatemobile;

import app.core.Helpers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import com.fenrazo.anat.common.base.fragment.BaseViewModel;
import com.fenrazo.anat.common.state.SingleLiveEvent;
import com.fenrazo.anat.data.common.model.remote.ErrorObject;
import com.fenrazo.anat.domain.practitioner.PractitionerRepository;

public final class MobileUpdateViewModel extends BaseViewModel {
    /**
     * Writable side of the state stream; public so code outside this class, such as the fragment's
     * click action, can post states to it.
     */
    public final SingleLiveEvent<UiState2> mutableState;
    /**
     * The same object as mutableState, typed as LiveData so observers see a read-only type.
     */
    public final LiveData<UiState2> state;
    public final PractitionerRepository repository;

    public MobileUpdateViewModel(PractitionerRepository practitionerRepository) {
        super();
        Intrinsics.checkNotNullParameter(practitionerRepository, "practitionerRepository");
        this.repository = practitionerRepository;
        this.mutableState = new SingleLiveEvent();
        this.state = (LiveData)this.mutableState;
    }

    /**
     * Screen states, with four subtypes defined here; the three that carry no data are singletons
     * reached through INSTANCE, and the fragment tells them apart with instanceof.
     */
    public abstract static class UiState2 {
        public UiState2() {
        }

        /**
         * Lets the nested subtypes chain to the no-argument constructor; the marker is ignored.
         */
        public UiState2(DefaultConstructorMarker marker) {
            this();
        }

        public static final class Loading extends MobileUpdateViewModel.UiState2 {
            /**
             * Loading carries no data, so one shared object serves every use.
             */
            public static final MobileUpdateViewModel.UiState2.Loading INSTANCE;

            public Loading() {
                super((DefaultConstructorMarker)null);
            }

            static {
                MobileUpdateViewModel.UiState2.Loading loading = new MobileUpdateViewModel.UiState2.Loading();
                INSTANCE = loading;
            }
        }

        public static final class Error extends MobileUpdateViewModel.UiState2 {
            /**
             * Non-null, checked in the constructor; the fragment shows it in an error dialog.
             */
            public final ErrorObject error;

            public Error(ErrorObject error) {
                super((DefaultConstructorMarker)null);
                Intrinsics.checkNotNullParameter(error, "error");
                this.error = error;
            }

            public String toString() {
                return Helpers.newBuilder("Error(error=").append(this.error).append(")").toString();
            }

            public int hashCode() {
                ErrorObject errorObject = this.error;
                // error is never null after construction, so this is always the ErrorObject's own
                // hash, consistent with equals.
                return errorObject != null ? errorObject.hashCode() : 0;
            }

            public boolean equals(Object other) {
                // The same instance is equal without comparing; otherwise two Error states are
                // equal when their ErrorObjects are equal by areEqual.
                if (this != other) {
                    if (other instanceof MobileUpdateViewModel.UiState2.Error) {
                        MobileUpdateViewModel.UiState2.Error otherError = (MobileUpdateViewModel.UiState2.Error)other;
                        if (Intrinsics.areEqual(this.error, otherError.error)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        public static final class NavigateToVerify extends MobileUpdateViewModel.UiState2 {
            /**
             * Shared instance, compared by identity since no equals is defined.
             */
            public static final MobileUpdateViewModel.UiState2.NavigateToVerify INSTANCE;

            public NavigateToVerify() {
                super((DefaultConstructorMarker)null);
            }

            static {
                MobileUpdateViewModel.UiState2.NavigateToVerify navigateToVerify = new MobileUpdateViewModel.UiState2.NavigateToVerify();
                INSTANCE = navigateToVerify;
            }
        }

        public static final class InvalidMobile extends MobileUpdateViewModel.UiState2 {
            /**
             * Shared instance posted when the entered number fails isSaudiPhone in the fragment.
             */
            public static final MobileUpdateViewModel.UiState2.InvalidMobile INSTANCE;

            public InvalidMobile() {
                super((DefaultConstructorMarker)null);
            }

            static {
                MobileUpdateViewModel.UiState2.InvalidMobile invalidMobile = new MobileUpdateViewModel.UiState2.InvalidMobile();
                INSTANCE = invalidMobile;
            }
        }
    }
}
