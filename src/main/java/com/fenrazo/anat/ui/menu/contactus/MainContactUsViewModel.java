package com.fenrazo.anat.ui.menu.contactus;

import app.core.DefaultConstructorMarker;
import app.core.Intrinsics;
import app.core.MutableLiveData;
import app.core.Unit;

import androidx.lifecycle.LiveData;

import com.fenrazo.anat.common.base.fragment.BaseViewModel;
import com.fenrazo.anat.common.state.UiState;
import com.fenrazo.anat.domain.identity.IdentityRepository;
import com.fenrazo.anat.domain.identity.model.FeedbackRequest;
import com.fenrazo.anat.domain.identity.model.FormError;

/**
 * State and one-off events for the contact form. The fragment observes uiState and events; only
 * this class posts values.
 */
public final class MainContactUsViewModel extends BaseViewModel {
   public final MutableLiveData<UiState<Unit>> _uiState;
   public final MutableLiveData<MainContactUsViewModel.UiEvent> _events;
   public final LiveData<MainContactUsViewModel.UiEvent> events;
   public final IdentityRepository identityRepository;
   public final LiveData<UiState<Unit>> uiState;

   public MainContactUsViewModel(IdentityRepository identityRepository) {
      super();
      Intrinsics.e(identityRepository, "identityRepository");
      this.identityRepository = identityRepository;
      this._events = new MutableLiveData<>();
      // events and uiState are the same objects as _events and _uiState, typed as LiveData so
      // observers cannot post to them.
      this.events = this._events;
      this._uiState = new MutableLiveData<>();
      this.uiState = this._uiState;
   }

   /**
    * Closed set of form events. The marker constructor is the one the nested subclasses chain to.
    */
   public abstract static class UiEvent {
      public UiEvent() {
      }

      public UiEvent(DefaultConstructorMarker marker) {
      }

      /**
       * Posted when the form inputs pass validation. It carries the request built from them.
       */
      public static final class OnValidFormInputs extends UiEvent {
         public final FeedbackRequest request;

         public OnValidFormInputs(FeedbackRequest request) {
            super(null);
            // A null request is rejected at construction, so every event carries a request.
            Intrinsics.e(request, "request");
            this.request = request;
         }

         @Override
         public String toString() {
            StringBuilder builder = new StringBuilder();
            return builder.append("OnValidFormInputs(request=").append(this.request).append(")").toString();
         }

         @Override
         public int hashCode() {
            FeedbackRequest request = this.request;
            return request != null ? request.hashCode() : 0;
         }

         /**
          * Two events are equal when their requests are equal. This matches hashCode, which is
          * derived from the request alone.
          */
         @Override
         public boolean equals(Object other) {
            if (this != other) {
               boolean same;
               if (other instanceof MainContactUsViewModel.UiEvent.OnValidFormInputs) {
                  MainContactUsViewModel.UiEvent.OnValidFormInputs that = (MainContactUsViewModel.UiEvent.OnValidFormInputs)other;
                  if (Intrinsics.areEqual(this.request, that.request)) {
                     same = true;
                  } else {
                     same = false;
                  }
               } else {
                  same = false;
               }

               if (!same) {
                  return false;
               }
            }

            return true;
         }
      }

      /**
       * Posted when validation fails. It carries the FormError to display.
       */
      public static final class ShowValidationError extends UiEvent {
         public final FormError error;

         public ShowValidationError(FormError error) {
            super(null);
            // The error is checked here, so a ShowValidationError always holds an error.
            Intrinsics.e(error, "error");
            this.error = error;
         }

         @Override
         public String toString() {
            StringBuilder builder = new StringBuilder();
            return builder.append("ShowValidationError(error=").append(this.error).append(")").toString();
         }

         @Override
         public int hashCode() {
            FormError error = this.error;
            return error != null ? error.hashCode() : 0;
         }

         /**
          * Equality depends only on the class and the error. Two failures with equal errors
          * compare equal.
          */
         @Override
         public boolean equals(Object other) {
            if (this != other) {
               boolean same;
               if (other instanceof MainContactUsViewModel.UiEvent.ShowValidationError) {
                  MainContactUsViewModel.UiEvent.ShowValidationError that = (MainContactUsViewModel.UiEvent.ShowValidationError)other;
                  if (Intrinsics.areEqual(this.error, that.error)) {
                     same = true;
                  } else {
                     same = false;
                  }
               } else {
                  same = false;
               }

               if (!same) {
                  return false;
               }
            }

            return true;
         }
      }
   }
}
