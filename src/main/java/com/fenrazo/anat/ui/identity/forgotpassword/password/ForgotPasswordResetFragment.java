/*
 * Runs the last step of a forgotten-password flow: the user types a new password twice, and each
 * edit is checked through the view model. Next either starts the reset request in the view model's
 * coroutine scope or re-runs both checks so errors appear. Two LiveData streams come back. Reset
 * state drives the Next button's progress and the success or error dialogs, and validation events
 * set or clear the error text on each input layout. Views are found through a per-fragment cache
 * keyed by id, which is emptied when the view is destroyed.
 */
package com.fenrazo.anat.ui.identity.forgotpassword.password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.core.CommonUtilsKt;
import app.core.DialogUtils;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Reflection;
import app.core.ResetPasswordCoroutine;
import com.github.razir.progressbutton.DrawableButtonExtensionsKt;
import kotlin.Unit;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrazo.anat.common.state.UiState;
import com.fenrazo.anat.ui.identity.forgotpassword.ForgotPasswordViewModel;
import com.fenrazo.practitioner.R;

import java.util.HashMap;

/**
 * observeUi and setOnClickListeners override superclass methods; both read views through the
 * cache, so they only work while the fragment's view exists.
 */
public final class ForgotPasswordResetFragment extends Hilt_ForgotPasswordResetFragment {

   /**
    * The view model is built on the first getValue using the activity's store, creation extras and
    * factory, not this fragment's. It therefore outlives this fragment's view and is shared with
    * any other fragment of the same activity that asks for ForgotPasswordViewModel.
    * requireActivity throws if the fragment is not attached, so the first access must happen while
    * attached.
    */
   public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ForgotPasswordViewModel.class), new ViewModelStoreGetter(this), () -> this.requireActivity().getDefaultViewModelCreationExtras(), new ViewModelFactoryGetter(this));
   /**
    * Maps boxed view ids to the views found for them; it stays null until the first lookup.
    */
   public HashMap viewCache;

   @Override
   public void _$_clearFindViewByIdCache() {
      HashMap cache = this.viewCache;
      // Clearing rather than nulling lets the same map serve the next view hierarchy.
      if(cache != null) {
         cache.clear();
      }

   }

   @Override
   public View _$_findCachedViewById(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // get returns null both for an absent id and for an id cached as null, so a failed lookup is
      // searched again on every call.
      View cachedView = (View)this.viewCache.get(Integer.valueOf(id));
      View view = cachedView;
      if(cachedView == null) {
         view = this.getView();
         // With no view, before onCreateView or after onDestroyView, null is returned without
         // caching; the callers cast and use the result directly.
         if(view == null) {
            return null;
         }

         view = view.findViewById(id);
         // A null result from findViewById is stored too, but the check above treats it as a miss.
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   @Override
   public void observeUi() {
      // Observing with the view lifecycle owner stops delivery when the view is destroyed, so no
      // state reaches a stale button. getViewLifecycleOwner throws if called when there is no
      // view.
      this.getViewModel().resetResultLiveData.observe(this.getViewLifecycleOwner(), new Observer() {
         @Override
         public void onChanged(Object value) {
            UiState state = (UiState)value;
            // Loading shows progress on Next and disables it until a Success or Error state
            // enables it again; other UiState subtypes change nothing.
            if(state instanceof UiState.Loading) {
               AppCompatButton loadingButton = (AppCompatButton)ForgotPasswordResetFragment.this._$_findCachedViewById(R.id.btnNext);
               DrawableButtonExtensionsKt.showProgress(loadingButton);
               CommonUtilsKt.disableView(loadingButton);
            } else if(state instanceof UiState.Success) {
               AppCompatButton successButton = (AppCompatButton)ForgotPasswordResetFragment.this._$_findCachedViewById(R.id.btnNext);
               DrawableButtonExtensionsKt.hideProgress(successButton, R.string.next);
               CommonUtilsKt.enableView(successButton);
               DialogUtils.showSuccessDialog(ForgotPasswordResetFragment.this, R.string.password_successfully_updated);
            } else if(state instanceof UiState.Error) {
               AppCompatButton errorButton = (AppCompatButton)ForgotPasswordResetFragment.this._$_findCachedViewById(R.id.btnNext);
               DrawableButtonExtensionsKt.hideProgress(errorButton, R.string.next);
               CommonUtilsKt.enableView(errorButton);
               // Retrying sends the new password the field holds then.
               DialogUtils.showErrorDialogWithRetry(ForgotPasswordResetFragment.this, ((UiState.Error)state).getError(), () -> {
                  // Unlike Next, this path launches the request without re-running the match and
                  // validity checks.
                  ForgotPasswordViewModel viewModel = ForgotPasswordResetFragment.this.getViewModel();
                  String password = CommonUtilsKt.textString((TextInputEditText)ForgotPasswordResetFragment.this._$_findCachedViewById(R.id.edtPassword));
                  // viewModelScope ties the request to the view model, not to this view, and
                  // CoroutineStart.DEFAULT schedules it at once.
                  BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetPasswordCoroutine(viewModel, password, null));
                  return Unit.INSTANCE;
               });
            }

         }
      });
      this.getViewModel().validationLiveData.observe(this.getViewLifecycleOwner(), new Observer() {
         @Override
         public void onChanged(Object value) {
            ForgotPasswordViewModel.Event event = (ForgotPasswordViewModel.Event)value;
            // Passing null to setError clears a TextInputLayout's error, so an event with
            // isVisible false removes the message.
            String noError = null;
            if(event instanceof ForgotPasswordViewModel.Event.ShowPasswordError) {
               TextInputLayout passwordLayout = (TextInputLayout)ForgotPasswordResetFragment.this._$_findCachedViewById(R.id.tilPassword);
               ForgotPasswordViewModel.Event.ShowPasswordError passwordError = (ForgotPasswordViewModel.Event.ShowPasswordError)event;
               // When isVisible is true, the event's string resource id is resolved here, in the
               // fragment, where a Context is available.
               passwordLayout.setError(passwordError.isVisible ? ForgotPasswordResetFragment.this.getString(passwordError.messageResource) : noError);
            } else if(event instanceof ForgotPasswordViewModel.Event.ShowConfirmPasswordError) {
               TextInputLayout confirmationLayout = (TextInputLayout)ForgotPasswordResetFragment.this._$_findCachedViewById(R.id.tilPasswordConfirmation);
               ForgotPasswordViewModel.Event.ShowConfirmPasswordError confirmationError = (ForgotPasswordViewModel.Event.ShowConfirmPasswordError)event;
               confirmationLayout.setError(confirmationError.isVisible ? ForgotPasswordResetFragment.this.getString(confirmationError.messageResource) : noError);
            }

         }
      });
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // -1 is Activity.RESULT_OK; on success go back to the startup screen
      if(resultCode == Activity.RESULT_OK && requestCode == 1001) {
         // Only a result with request code 1001 navigates; any other code, or a non-OK result,
         // leaves the screen as it is.
         NavHostFragment.findNavController(this).navigate(R.id.action_global_to_startupFragment, new Bundle(), null);
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      return inflater.inflate(R.layout.fragment_forgot_password_reset, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The fragment can outlive its view, for example on the back stack, so views from the old
      // hierarchy must not be returned after it is recreated.
      this._$_clearFindViewByIdCache();
   }

   @Override
   public void setOnClickListeners() {
      ImageButton backButton = (ImageButton)this._$_findCachedViewById(R.id.btnBack);
      // Back only pops the navigation back stack and sends no request.
      CommonUtilsKt.setOnClick(backButton, new Function1<View, Unit>() {
         @Override
         public Unit invoke(View it) {
            NavHostFragment.findNavController(ForgotPasswordResetFragment.this).popBackStack();
            return Unit.INSTANCE;
         }
      });
      TextInputEditText passwordEdit = (TextInputEditText)this._$_findCachedViewById(R.id.edtPassword);
      // Each edit re-reads the password field rather than using the callback's argument, and
      // validates that text alone.
      CommonUtilsKt.onTextChange(passwordEdit, 0, new Function1<String, Unit>() {
         @Override
         public Unit invoke(String it) {
            ForgotPasswordViewModel viewModel = ForgotPasswordResetFragment.this.getViewModel();
            TextInputEditText password = (TextInputEditText)ForgotPasswordResetFragment.this._$_findCachedViewById(R.id.edtPassword);
            viewModel.validatePassword(CommonUtilsKt.textString(password));
            return Unit.INSTANCE;
         }
      });
      TextInputEditText confirmationEdit = (TextInputEditText)this._$_findCachedViewById(R.id.edtPasswordConfirmation);
      // Only edits to the confirmation field re-check the match. Changing the password afterwards
      // does not update the confirmation error until that field or Next is touched.
      CommonUtilsKt.onTextChange(confirmationEdit, 0, new Function1<String, Unit>() {
         @Override
         public Unit invoke(String it) {
            ForgotPasswordViewModel viewModel = ForgotPasswordResetFragment.this.getViewModel();
            TextInputEditText passwordText = (TextInputEditText)ForgotPasswordResetFragment.this._$_findCachedViewById(R.id.edtPassword);
            String password = CommonUtilsKt.textString(passwordText);
            TextInputEditText confirmationText = (TextInputEditText)ForgotPasswordResetFragment.this._$_findCachedViewById(R.id.edtPasswordConfirmation);
            viewModel.validatePasswordConfirmation(password, CommonUtilsKt.textString(confirmationText));
            return Unit.INSTANCE;
         }
      });
      AppCompatButton nextButton = (AppCompatButton)this._$_findCachedViewById(R.id.btnNext);
      CommonUtilsKt.setOnClick(nextButton, new Function1<View, Unit>() {
         @Override
         public Unit invoke(View it) {
            ForgotPasswordViewModel viewModel = ForgotPasswordResetFragment.this.getViewModel();
            TextInputEditText passwordText = (TextInputEditText)ForgotPasswordResetFragment.this._$_findCachedViewById(R.id.edtPassword);
            String password = CommonUtilsKt.textString(passwordText);
            TextInputEditText confirmationText = (TextInputEditText)ForgotPasswordResetFragment.this._$_findCachedViewById(R.id.edtPasswordConfirmation);
            String confirmPassword = CommonUtilsKt.textString(confirmationText);
            // equals is checked first, so isPasswordValid runs only when the two texts match. For
            // example, "abc123" against "abc124" goes straight to the else branch, while two equal
            // valid texts clear both errors and launch the request.
            if(password.equals(confirmPassword) && CommonUtilsKt.isPasswordValid(password)) {
               // Hide both field errors, then start the reset request
               viewModel.mutableValidationLiveData.setValue(new ForgotPasswordViewModel.Event.ShowPasswordError(R.string.invalid_password, false));
               viewModel.mutableValidationLiveData.setValue(new ForgotPasswordViewModel.Event.ShowConfirmPasswordError(R.string.invalid_pass_confirmation, false));
               BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetPasswordCoroutine(viewModel, password, null));
            } else {
               // Both checks run so that each field shows its own error, whichever of them failed.
               viewModel.validatePassword(password);
               viewModel.validatePasswordConfirmation(password, confirmPassword);
            }
            return Unit.INSTANCE;
         }
      });
   }

   @Override
   public ForgotPasswordViewModel getViewModel() {
      // The first call builds the view model through the lazy; later calls return the same
      // instance.
      return (ForgotPasswordViewModel)this.viewModelLazy.getValue();
   }
}
