/*
 * Sign-in screen that collects an id and a password, asks LoginViewModel to log in, and reacts to
 * what the view model publishes. setOnClickListeners wires each control to a small Kotlin function
 * object. Field edits hand their layout to hideError, and both the sign-in button and the keyboard
 * done action read the current text and call login. The other links navigate or switch language.
 * observeUi follows uiStateLiveData to drive the button and navigation, and eventsLiveData to set
 * field errors. View lookups go through a per-id cache that is emptied in onDestroyView.
 */
package com.fenrazo.anat.ui.identity.login;

import app.core.CommonUtilsKt;
import app.core.DialogUtils;
import androidx.lifecycle.Observer;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.core.Helpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Reflection;
import com.github.razir.progressbutton.DrawableButtonExtensionsKt;
import kotlin.Unit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrazo.anat.common.state.UiState;

import java.util.HashMap;

/**
 * Sign in screen
 */
public final class LoginFragment extends Hilt_LoginFragment {

    /**
     * Resolves the view model on the first getValue. The store comes from this fragment itself, so
     * the instance is scoped to it, and extras come from its default creation extras. The null
     * factory producer leaves the fragment's default factory in use, which the Hilt base class
     * supplies.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
       this,
       Reflection.getOrCreateKotlinClass(LoginViewModel.class),
       new ViewModelStoreProvider(new FragmentProvider(this)),
       () -> this.getDefaultViewModelCreationExtras(),
       null
    );

    @Override
   public View onCreateView(LayoutInflater inflater,
                         ViewGroup container,
                         Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater,"inflater");
      // attachToRoot is false because the fragment machinery adds the returned view to container
      // itself.
      return inflater.inflate(com.fenrazo.practitioner.R.layout.fragment_login,container,false);
   }

   @Override
   public void setOnClickListeners() {
      // Hands the fragment to DialogUtils.changeLanguage. Like every click function here, it
      // returns Unit.INSTANCE as Kotlin's Function1 expects.
      final class SwitchLanguageClick extends Lambda implements Function1 {
         public Object invoke(Object it) {
            Intrinsics.checkNotNullParameter((View) it,"it");
            DialogUtils.changeLanguage(LoginFragment.this);
            return Unit.INSTANCE;
         }

         public SwitchLanguageClick() {
            super(1);
         }
      }

      // Lookups go through the view cache. checkNotNullExpressionValue throws if the id is not in
      // the inflated layout, so this must run while the view exists.
      TextView txtSwitchLanguage = (TextView)this._$_findCachedViewById(com.fenrazo.practitioner.R.id.txtSwitchLanguage);
      Intrinsics.checkNotNullExpressionValue(txtSwitchLanguage,"txtSwitchLanguage");
      CommonUtilsKt.setOnClick(txtSwitchLanguage,new SwitchLanguageClick());


      // Pairs with the ShowIdError branch in observeUi, which sets tilId's error; each edit of
      // edtId hands tilId to hideError.
      final class IdTextChange extends Lambda implements Function1 {
         public Object invoke( Object it) {
            Intrinsics.checkNotNullParameter((String)it,"it");
            TextInputLayout tilId = (TextInputLayout)LoginFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.tilId);
            Intrinsics.checkNotNullExpressionValue(tilId,"tilId");
            CommonUtilsKt.hideError(tilId);
            return Unit.INSTANCE;
         }

         public IdTextChange() {
            super(1);
         }
      }

      TextInputEditText edtId = (TextInputEditText)this._$_findCachedViewById(com.fenrazo.practitioner.R.id.edtId);
      Intrinsics.checkNotNullExpressionValue(edtId,"edtId");
      CommonUtilsKt.onTextChange(edtId, 0, new IdTextChange());


      final class PasswordTextChange extends Lambda implements Function1 {
         public Object invoke( Object it) {
            Intrinsics.checkNotNullParameter((String) it,"it");
            TextInputLayout tilPassword = (TextInputLayout) LoginFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.tilPassword);
            Intrinsics.checkNotNullExpressionValue(tilPassword,"tilPassword");
            CommonUtilsKt.hideError(tilPassword);
            return Unit.INSTANCE;
         }

         public PasswordTextChange() {
            super(1);
         }
      }

      // Same work as LoginClick, but for the keyboard done action on the password field. Both
      // fields are read at the moment it fires, so any edits made since the last attempt are sent.
      final class PasswordDone extends Lambda implements Function0 {
         public Object invoke() {
            LoginViewModel viewModel = LoginFragment.this.getViewModel();
            TextInputEditText idInput = (TextInputEditText)LoginFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.edtId);
            Intrinsics.checkNotNullExpressionValue(idInput,"edtId");
            String id = CommonUtilsKt.textString(idInput);
            TextInputEditText passwordInput = (TextInputEditText)LoginFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.edtPassword);
            Intrinsics.checkNotNullExpressionValue(passwordInput,"edtPassword");
            viewModel.login(id, CommonUtilsKt.textString(passwordInput));
            return Unit.INSTANCE;
         }

         public PasswordDone() {
            super(0);
         }
      }


      TextInputEditText edtPassword = (TextInputEditText)this._$_findCachedViewById(com.fenrazo.practitioner.R.id.edtPassword);

      CommonUtilsKt.onTextChange(edtPassword, 0, new PasswordTextChange());
      // The password field gets two listeners: the text watcher for its error and the done action
      // that submits.
      CommonUtilsKt.setOnDoneClick(edtPassword,new PasswordDone());

      final class SignupClick extends Lambda implements Function1 {
         public Object invoke(Object it) {
            Intrinsics.checkNotNullParameter((View) it,"it");
           Helpers.navigateTo(NavHostFragment.findNavController(LoginFragment.this), com.fenrazo.practitioner.R.id.action_to_accountSetUpFragment,null);
            return Unit.INSTANCE;
         }

         public SignupClick() {
            super(1);
         }
      }


      TextView txtSignup = (TextView)this._$_findCachedViewById(com.fenrazo.practitioner.R.id.txtSignup);
      Intrinsics.checkNotNullExpressionValue(txtSignup,"txtSignup");
      CommonUtilsKt.setOnClick(txtSignup,new SignupClick());

      final class BackClick extends Lambda implements Function1 {
         public Object invoke(Object it) {
            Intrinsics.checkNotNullParameter((View)it,"it");
            // navigateUp returns whether navigation happened; that boolean is ignored here.
            NavHostFragment.findNavController(LoginFragment.this).navigateUp();
            return Unit.INSTANCE;
         }

         public BackClick() {
            super(1);
         }
      }

      ImageButton btnBack = (ImageButton)this._$_findCachedViewById(com.fenrazo.practitioner.R.id.btnBack);
      Intrinsics.checkNotNullExpressionValue(btnBack,"btnBack");
      CommonUtilsKt.setOnClick(btnBack,new BackClick());

      // Values are read from the fields on each click rather than stored, so login always receives
      // the text shown at that moment.
      final class LoginClick extends Lambda implements Function1 {
         public Object invoke( Object it) {
            Intrinsics.checkNotNullParameter((View)it,"it");
            LoginViewModel viewModel = LoginFragment.this.getViewModel();
            TextInputEditText idInput = (TextInputEditText)LoginFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.edtId);
            Intrinsics.checkNotNullExpressionValue(idInput,"edtId");
            String id = CommonUtilsKt.textString(idInput);
            TextInputEditText passwordInput = (TextInputEditText)LoginFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.edtPassword);
            Intrinsics.checkNotNullExpressionValue(passwordInput,"edtPassword");
            viewModel.login(id,CommonUtilsKt.textString(passwordInput));
            return Unit.INSTANCE;
         }

         public LoginClick() {
            super(1);
         }
      }

      AppCompatButton btnLogin = (AppCompatButton)this._$_findCachedViewById(com.fenrazo.practitioner.R.id.btnLogin);
      Intrinsics.checkNotNullExpressionValue(btnLogin,"btnLogin");
      CommonUtilsKt.setOnClick(btnLogin,new LoginClick());

      final class ForgotPasswordClick extends Lambda implements Function1 {
         public Object invoke(Object it) {
            Intrinsics.checkNotNullParameter((View)it,"it");
            Helpers.navigateTo(NavHostFragment.findNavController(LoginFragment.this),com.fenrazo.practitioner.R.id.action_loginFragment_to_forgotPasswordCredentialsFragment,null);
            return Unit.INSTANCE;
         }

         public ForgotPasswordClick() {
            super(1);
         }
      }

      TextView txtForgotPass = (TextView)this._$_findCachedViewById(com.fenrazo.practitioner.R.id.txtForgotPass);
      Intrinsics.checkNotNullExpressionValue(txtForgotPass,"txtForgotPass");
      CommonUtilsKt.setOnClick(txtForgotPass,new ForgotPasswordClick());

   }

   @Override
   public void observeUi() {
      // Retrying from the error dialog signs in again with what the fields hold then.
      final class RetryLogin extends Lambda<Unit> implements Function0<Unit> {
         public Unit invoke() {
            TextInputEditText idInput = (TextInputEditText)LoginFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.edtId);
            TextInputEditText passwordInput = (TextInputEditText)LoginFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.edtPassword);
            LoginFragment.this.getViewModel().login(CommonUtilsKt.textString(idInput), CommonUtilsKt.textString(passwordInput));
            return Unit.INSTANCE;
         }

         public RetryLogin() {
            super(0);
         }
      }

      // Maps each UiState onto the sign-in button. Loading shows progress and disables the button
      // while a request runs. Success and Error both restore the sign_in label and re-enable it;
      // Success then moves to phone verification, and Error opens a retry dialog. Any other state
      // changes nothing.
      final class AbsObserver implements Observer {
         public final void onChanged(Object value) {
            // The value is cast without a check, so uiStateLiveData must carry only UiState
            // values.
            UiState loading = (UiState)value;
            if (loading instanceof UiState.Loading) {
               AppCompatButton btnLogin = (AppCompatButton) LoginFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.btnLogin);
               DrawableButtonExtensionsKt.showProgress(btnLogin);
               CommonUtilsKt.disableView(btnLogin);
            } else if (loading instanceof UiState.Success) {
               AppCompatButton btnLogin = (AppCompatButton) LoginFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.btnLogin);
               // hideProgress takes the text resource to put back, because showProgress replaced
               // the button label.
               DrawableButtonExtensionsKt.hideProgress(btnLogin, com.fenrazo.practitioner.R.string.sign_in);
               CommonUtilsKt.enableView(btnLogin);
               // Success leads to the phone-verification destination with no arguments bundle.
               Helpers.navigateTo(NavHostFragment.findNavController(LoginFragment.this), com.fenrazo.practitioner.R.id.action_loginFragment_to_verifyPhoneFragment, null);
            } else if (loading instanceof UiState.Error) {
               AppCompatButton btnLogin = (AppCompatButton) LoginFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.btnLogin);
               DrawableButtonExtensionsKt.hideProgress(btnLogin, com.fenrazo.practitioner.R.string.sign_in);
               CommonUtilsKt.enableView(btnLogin);

               DialogUtils.showErrorDialogWithRetry(LoginFragment.this, ((UiState.Error) loading).getError(), new RetryLogin());
            }

         }
      }
      // getViewLifecycleOwner ties the observer to the view rather than the fragment. It is
      // removed when the view is destroyed, so a recreated view registers a fresh observer without
      // stacking duplicates.
      this.getViewModel().uiStateLiveData.observe(this.getViewLifecycleOwner(),new AbsObserver());
      final class SignObs implements Observer {
         public final void onChanged(Object value) {
            LoginViewModel.Event loginEvent = (LoginViewModel.Event)value;
            // Each event targets one field. isVisible true sets the message; false passes null,
            // which clears the layout's error.
            if (loginEvent instanceof LoginViewModel.Event.ShowIdError) {
               TextInputLayout email = (TextInputLayout)LoginFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.tilId);
               Intrinsics.checkNotNullExpressionValue(email,"tilId");
               email.setError(((LoginViewModel.Event.ShowIdError) loginEvent).isVisible()?LoginFragment.this.getString(com.fenrazo.practitioner.R.string.invalid_id):null);
               
            } else if(loginEvent instanceof LoginViewModel.Event.ShowPasswordError) {
               TextInputLayout pass = (TextInputLayout)LoginFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.tilPassword);
               Intrinsics.checkNotNullExpressionValue(pass,"tilPassword");
               pass.setError(((LoginViewModel.Event.ShowPasswordError) loginEvent).isVisible()?LoginFragment.this.getString(com.fenrazo.practitioner.R.string.validation_necessary_error):null);
               
            }

         }
      }

      this.getViewModel().eventsLiveData.observe(this.getViewLifecycleOwner(),new SignObs());
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Drops cached views once the view is destroyed, so lookups after the next onCreateView
      // reach the new views instead of the old ones.
      this._$_clearFindViewByIdCache();
   }

   /**
    * Maps a view id, boxed as an Integer, to the View found for it. Created lazily on the first
    * lookup and never set back to null.
    */
   public HashMap viewCache;

   @Override
   public void _$_clearFindViewByIdCache() {
      if(this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @Override
   public View _$_findCachedViewById(int viewId) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(viewId);
      if(view == null) {
         View rootView = this.getView();
         // When there is no view yet, or no longer one, returns null without caching, so a later
         // call after inflation still searches.
         if(rootView == null) {
            return null;
         }

         view = rootView.findViewById(viewId);
         // A missing id stores null. Since get then yields null again, the next call searches
         // again instead of trusting the entry.
         this.viewCache.put(viewId,view);
      }

      return view;
   }

   @Override
   public LoginViewModel getViewModel(){
      // The first call creates or fetches the view model through the lazy delegate; later calls
      // return that same instance.
      return (LoginViewModel)viewModelDelegate.getValue();
   }

}
