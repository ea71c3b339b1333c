/*
 * Validates the contact-us form and sends it. onSubmit checks each field of a FeedbackRequest and
 * reports the outcome as FormEvent values on events. The expected order is onSubmit first, then
 * sendFeedback with the request carried by OnValidFormInputs. sendFeedback does no validation of
 * its own. Each mutable LiveData has a LiveData-typed field pointing at the same object, for
 * observers.
 */
package com.fenrazo.anat.ui.identity.contactus.form;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.core.CommonUtilsKt;
import app.core.SendFeedbackCoroutine;

import com.fenrazo.anat.common.base.fragment.BaseViewModel;
import com.fenrazo.anat.common.state.UiState;
import com.fenrazo.anat.domain.identity.IdentityRepository;
import com.fenrazo.anat.domain.identity.model.ContactUsForm;
import com.fenrazo.anat.domain.identity.model.FeedbackRequest;
import com.fenrazo.anat.domain.identity.model.FormError;
import com.fenrazo.practitioner.R;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoginContactUsFormViewModel extends BaseViewModel {
    
    public final IdentityRepository repository;
    
    public LoginContactUsFormViewModel(IdentityRepository identityRepository) {
		Intrinsics.checkNotNullParameter(identityRepository, "identityRepository");
		this.repository = identityRepository;
		// eventsLiveData and uiStateLiveData are the same objects as events and uiState, exposed
		// through the read-only LiveData type.
		this.events = new MutableLiveData<>();
		this.eventsLiveData = this.events;
		this.uiState = new MutableLiveData<>();
		this.uiStateLiveData = this.uiState;
	}
	
	final public MutableLiveData<FormEvent> events;
	final public LiveData<FormEvent> eventsLiveData;
	final public MutableLiveData<UiState<Unit>> uiState;
	final public LiveData<UiState<Unit>> uiStateLiveData;

	/**
	 * Checks the form: name, a valid mobile number (sent as 966 and nine digits starting with 5),
	 * the description and a chosen category are required, the email only has to be valid when
	 * given. Each invalid field gets its own ShowValidationError; valid inputs come back as
	 * OnValidFormInputs.
	 */
	public final void onSubmit(FeedbackRequest request) {
		Intrinsics.checkNotNullParameter(request, "request");
		// Every check runs even after one fails, so a single submission can post several
		// ShowValidationError events. setValue has to be called on the main thread, so onSubmit
		// must be called there too.
		boolean valid = true;
		String name = request.getName();
		if (name == null || name.trim().isEmpty()) {
			this.events.setValue(new FormEvent.ShowValidationError(new FormError(ContactUsForm.NAME.getKey(), R.string.validation_necessary_error)));
			valid = false;
		}
		String email = request.getEmail();
		// A null or blank email passes. A non-blank one is checked after trimming, so " x " is
		// checked as "x".
		if (email != null && !email.trim().isEmpty() && !CommonUtilsKt.isValidEmail(email.trim())) {
			this.events.setValue(new FormEvent.ShowValidationError(new FormError(ContactUsForm.EMAIL.getKey(), R.string.invalid_email)));
			valid = false;
		}
		String phone = request.getPhoneNumber();
		// matches requires the whole string to fit. "966512345678" passes (966, 5, then eight
		// digits, 12 characters), while "0512345678", "+966512345678" or a number with spaces
		// fails.
		if (phone == null || !phone.matches("9665[0-9]{8}")) {
			this.events.setValue(new FormEvent.ShowValidationError(new FormError(ContactUsForm.PHONE_NUMBER.getKey(), R.string.invalid_mobile_number)));
			valid = false;
		}
		String description = request.getDescription();
		if (description == null || description.trim().isEmpty()) {
			this.events.setValue(new FormEvent.ShowValidationError(new FormError(ContactUsForm.DESCRIPTION.getKey(), R.string.validation_necessary_error)));
			valid = false;
		}
		Integer selected = request.getSelectedRadioButton();
		// -1 is treated like null; it is the value RadioGroup reports when no button is checked.
		if (selected == null || selected == -1) {
			this.events.setValue(new FormEvent.ShowValidationError(new FormError(ContactUsForm.CATEGORY.getKey(), R.string.contact_us_choose_category)));
			valid = false;
		}
		if (valid) {
			this.events.setValue(new FormEvent.OnValidFormInputs(request));
		}
	}

	/**
	 * Sends the form in the view model's scope; the result arrives on uiState.
	 */
	public final void sendFeedback(FeedbackRequest request) {
		Intrinsics.checkNotNullParameter(request, "request");
		// The coroutine is scheduled at once and is cancelled when the view model is cleared.
		BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
				new SendFeedbackCoroutine(this, request));
	}
	
	/**
	 * Both subclasses compare by their single field, so equal errors or equal requests give equal
	 * events.
	 */
	public abstract static class FormEvent {
		public FormEvent() {
		}
		
		public static final class ShowValidationError extends FormEvent {
			public final FormError error;
			
			public ShowValidationError(FormError error) {
				super();
				Intrinsics.checkNotNullParameter(error, "error");
				this.error = error;
			}
			
			@Override
			public boolean equals(Object other) {
				if (this != other) {
					if (other instanceof FormEvent.ShowValidationError) {
						FormEvent.ShowValidationError that = (FormEvent.ShowValidationError)other;
						if (Intrinsics.areEqual(this.error, that.error)) {
							return true;
						}
					}
					
					return false;
				} else {
					return true;
				}
			}
			
			@Override
			public int hashCode() {
				FormError value = this.error;
				return value != null ? value.hashCode() : 0;
			}
			
			@Override
			public String toString() {
				return "ShowValidationError(error=" + this.error + ")";
			}
		}
		
		public static final class OnValidFormInputs extends FormEvent {
			public final FeedbackRequest request;
			
			public OnValidFormInputs(FeedbackRequest request) {
				super();
				Intrinsics.checkNotNullParameter(request, "request");
				this.request = request;
			}
			
			@Override
			public boolean equals(Object other) {
				if (this != other) {
					if (other instanceof FormEvent.OnValidFormInputs) {
						FormEvent.OnValidFormInputs that = (FormEvent.OnValidFormInputs)other;
						if (Intrinsics.areEqual(this.request, that.request)) {
							return true;
						}
					}
					
					return false;
				} else {
					return true;
				}
			}
			
			@Override
			public int hashCode() {
				FeedbackRequest value = this.request;
				return value != null ? value.hashCode() : 0;
			}
			
			@Override
			public String toString() {
				return "OnValidFormInputs(request=" + this.request + ")";
			}
		}
	}
}
