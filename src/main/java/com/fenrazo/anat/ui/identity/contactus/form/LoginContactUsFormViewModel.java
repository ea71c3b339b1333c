package com.fenrazo.anat.ui.identity.contactus.form;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenrazo.anat.common.base.fragment.BaseViewModel;
import com.fenrazo.anat.common.state.UiState;
import com.fenrazo.anat.domain.identity.IdentityRepository;
import com.fenrazo.anat.domain.identity.model.FeedbackRequest;
import com.fenrazo.anat.domain.identity.model.FormError;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes one-off form events and the submit UI state for the contact-us form.
 */
public final class LoginContactUsFormViewModel extends BaseViewModel {
    
    public final IdentityRepository repository;
    
    public LoginContactUsFormViewModel(IdentityRepository identityRepository) {
		Intrinsics.checkNotNullParameter(identityRepository, "identityRepository");
		this.repository = identityRepository;
		// Each public LiveData field is the same object as its mutable twin. Observers should use
		// the LiveData fields; only this class should set values.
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
	 * Only ShowValidationError and OnValidFormInputs extend this here; observers branch on the
	 * subtype.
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
			
			/**
			 * Events with equal errors are equal, and hashCode agrees.
			 */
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
				// error is never null after construction, because the constructor rejects null;
				// the 0 branch is never taken.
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
			
			/**
			 * Events with equal requests are equal, and hashCode agrees.
			 */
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
				// The constructor rejects null, so request is never null here.
				return value != null ? value.hashCode() : 0;
			}
			
			@Override
			public String toString() {
				return "OnValidFormInputs(request=" + this.request + ")";
			}
		}
	}
}
