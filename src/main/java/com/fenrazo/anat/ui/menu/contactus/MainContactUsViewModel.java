/*
 * Backs the contact-us form. onFormSubmit validates a FeedbackRequest and reports the result as
 * UiEvent objects on events; the screen is then expected to call sendMail. sendMail launches a
 * coroutine in viewModelScope that runs sendFeedback with the request, and its progress and
 * outcome are published on uiState. Both streams keep a MutableLiveData private to writers and
 * expose it as read-only LiveData. UiEvent has two subclasses, OnValidFormInputs carrying the
 * request and ShowValidationError carrying a FormError, both compared by their single field.
 */
package com.fenrazo.anat.ui.menu.contactus;

import app.core.SendFeedbackSuspendLambdaKt;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.fenrazo.anat.common.base.fragment.BaseViewModel;
import com.fenrazo.anat.common.state.UiState;
import com.fenrazo.anat.domain.identity.IdentityRepository;
import com.fenrazo.anat.domain.identity.model.FeedbackRequest;
import com.fenrazo.anat.domain.identity.model.ContactUsForm;
import com.fenrazo.anat.domain.identity.model.FormError;
import com.fenrazo.practitioner.R;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainContactUsViewModel extends BaseViewModel {
   /**
    * Written through sendFeedback; the screen only reads it as uiState.
    */
   public final MutableLiveData<UiState<Unit>> _uiState;
   /**
    * One-shot form events. LiveData keeps the latest value, so a re-subscribing observer gets the
    * last event again.
    */
   public final MutableLiveData<MainContactUsViewModel.UiEvent> _events;
   public final LiveData<MainContactUsViewModel.UiEvent> events;
   public final IdentityRepository identityRepository;
   public final LiveData<UiState<Unit>> uiState;

   public MainContactUsViewModel(IdentityRepository identityRepository) {
      super();
      Intrinsics.checkNotNullParameter(identityRepository, "identityRepository");
      this.identityRepository = identityRepository;
      this._events = new MutableLiveData<>();
      // Same object as _events, typed as LiveData so outside code cannot post.
      this.events = this._events;
      this._uiState = new MutableLiveData<>();
      this.uiState = this._uiState;
   }

   /**
    * Checks the description (not blank) and the category (one option chosen). Each failing field
    * posts its own ShowValidationError; valid inputs post OnValidFormInputs.
    */
   public final void onFormSubmit(FeedbackRequest request) {
      Intrinsics.checkNotNullParameter(request, "request");
      // Example: a blank description and selected -1 post two ShowValidationError events,
      // DESCRIPTION then CATEGORY, and no OnValidFormInputs. "Hi" with selected 2 posts only
      // OnValidFormInputs.
      boolean valid = true;
      String description = request.getDescription();
      // Whitespace-only text counts as empty, as does null.
      if (description == null || StringsKt.isBlank(description)) {
         this._events.setValue(new UiEvent.ShowValidationError(new FormError(ContactUsForm.DESCRIPTION.getKey(), R.string.field_required)));
         valid = false;
      }
      // Null and -1 both mean no category option was chosen.
      Integer selected = request.getSelectedRadioButton();
      if (selected == null || selected == -1) {
         this._events.setValue(new UiEvent.ShowValidationError(new FormError(ContactUsForm.CATEGORY.getKey(), R.string.field_required)));
         valid = false;
      }
      // Both checks always run, so every failing field is reported in one submit instead of
      // stopping at the first.
      if (valid) {
         // setValue must be called on the main thread, so onFormSubmit must be too.
         this._events.setValue(new UiEvent.OnValidFormInputs(request));
      }
   }

   /** Sends the form as feedback; the outcome arrives on uiState. */
   public final void sendMail(FeedbackRequest request) {
      Intrinsics.checkNotNullParameter(request, "request");
      // viewModelScope cancels the coroutine when the ViewModel is cleared, so a send in flight
      // stops with the screen's ViewModel.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
              (scope, continuation) -> SendFeedbackSuspendLambdaKt.sendFeedback(this, request, continuation));
   }

   /**
    * Abstract base whose constructors take no data; each subclass carries its own payload.
    */
   public abstract static class UiEvent {
      public UiEvent() {
      }

      /**
       * Subclasses call this with null; the marker parameter only makes the signature distinct.
       */
      public UiEvent(DefaultConstructorMarker marker) {
      }

      public static final class OnValidFormInputs extends UiEvent {
         public final FeedbackRequest request;

         public OnValidFormInputs(FeedbackRequest request) {
            // Through the marker constructor, the same no-op as the default constructor.
            super(null);
            Intrinsics.checkNotNullParameter(request, "request");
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
            // The 0 branch is for null, which the constructor rejects, so in practice it is always
            // the request's hash.
            return request != null ? request.hashCode() : 0;
         }

         @Override
         public boolean equals(Object other) {
            // Equal by identity, or by class plus equal request per Intrinsics.areEqual, which is
            // null-safe.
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

      public static final class ShowValidationError extends UiEvent {
         public final FormError error;

         public ShowValidationError(FormError error) {
            super(null);
            Intrinsics.checkNotNullParameter(error, "error");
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
            // Consistent with equals below, which compares only the FormError.
            return error != null ? error.hashCode() : 0;
         }

         @Override
         public boolean equals(Object other) {
            // Two errors for the same field and message compare equal, because equality depends
            // only on the FormError.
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
