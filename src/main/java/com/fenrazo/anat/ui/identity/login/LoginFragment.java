package com.fenrazo.anat.ui.identity.login;

import core.CommonUtils;
import core.DialogUtils;
import core.Observer;
import core.ErrorRetryListener;
import core.FontFileUtils;
import core.Function0;
import app.core.Function1;
import app.core.Helpers;
import core.Intrinsics;
import core.Lambda;
import core.Lazy;
import core.Navigation;
import core.Reflection;
import app.core.TextViewExtensionsKt;
import core.Unit;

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
     * The view model is created on the first getViewModel() call. It is held in this fragment's
     * own ViewModelStore, not the activity's, so it is not shared with other fragments.
     */
    public final Lazy viewModelDelegate = FontFileUtils.createViewModelLazy(
       this,
       Reflection.getOrCreateKotlinClass(LoginViewModel.class),
       new ViewModelStoreProvider(new FragmentProvider(this)),
       null
    );

    @Override
   public View onCreateView(LayoutInflater inflater,
                         ViewGroup container,
                         Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater,"inflater");
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      return inflater.inflate(com.fenrazo.practitioner.R.layout.fragment_login,container,false);
   }

   @Override
   public void setOnClickListeners() {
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

      // Views come from _$_findCachedViewById, which returns null when no view exists yet. The
      // not-null checks make such a call fail here, at the lookup.
      TextView txtSwitchLanguage = (TextView)this._$_findCachedViewById(com.fenrazo.practitioner.R.id.txtSwitchLanguage);
      Intrinsics.checkNotNullExpressionValue(txtSwitchLanguage,"txtSwitchLanguage");
      CommonUtils.CommonUtilsKt.setOnClick(txtSwitchLanguage,new SwitchLanguageClick());


      final class IdTextChange extends Lambda implements Function1 {
         public Object invoke( Object it) {
            Intrinsics.checkNotNullParameter((String)it,"it");
            TextInputLayout tilId = (TextInputLayout)LoginFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.tilId);
            Intrinsics.checkNotNullExpressionValue(tilId,"tilId");
            // Any edit to the ID field clears its error, so an old validation message is not shown
            // against new input.
            CommonUtils.CommonUtilsKt.hideError(tilId);
            return Unit.INSTANCE;
         }

         public IdTextChange() {
            super(1);
         }
      }

      TextInputEditText edtId = (TextInputEditText)this._$_findCachedViewById(com.fenrazo.practitioner.R.id.edtId);
      Intrinsics.checkNotNullExpressionValue(edtId,"edtId");
      CommonUtils.CommonUtilsKt.onTextChange$default(edtId,0,new IdTextChange(),1);


      final class PasswordTextChange extends Lambda implements Function1 {
         public Object invoke( Object it) {
            Intrinsics.checkNotNullParameter((String) it,"it");
            TextInputLayout tilPassword = (TextInputLayout) LoginFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.tilPassword);
            Intrinsics.checkNotNullExpressionValue(tilPassword,"tilPassword");
            // Editing the password clears its error for the same reason as the ID field.
            CommonUtils.CommonUtilsKt.hideError(tilPassword);
            return Unit.INSTANCE;
         }

         public PasswordTextChange() {
            super(1);
         }
      }

      final class PasswordDone extends Lambda implements Function0 {
         public Object invoke() {
            LoginViewModel viewModel = LoginFragment.this.getViewModel();
            TextInputEditText idInput = (TextInputEditText)LoginFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.edtId);
            Intrinsics.checkNotNullExpressionValue(idInput,"edtId");
            String id = CommonUtils.CommonUtilsKt.textString(idInput);
            TextInputEditText passwordInput = (TextInputEditText)LoginFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.edtPassword);
            Intrinsics.checkNotNullExpressionValue(passwordInput,"edtPassword");
            // This makes the same login call as the sign-in button, so keyboard Done and the
            // button behave alike. A change to one must be repeated in the other.
            viewModel.login(id, CommonUtils.CommonUtilsKt.textString(passwordInput));
            return Unit.INSTANCE;
         }

         public PasswordDone() {
            super(0);
         }
      }


      TextInputEditText edtPassword = (TextInputEditText)this._$_findCachedViewById(com.fenrazo.practitioner.R.id.edtPassword);

      CommonUtils.CommonUtilsKt.onTextChange$default(edtPassword,0,new PasswordTextChange(),1);
      CommonUtils.CommonUtilsKt.setOnDoneClick(edtPassword,new PasswordDone());

      final class SignupClick extends Lambda implements Function1 {
         public Object invoke(Object it) {
            Intrinsics.checkNotNullParameter((View) it,"it");
           Helpers.navigateTo(Navigation.findNavController(LoginFragment.this), com.fenrazo.practitioner.R.id.action_to_accountSetUpFragment,null);
            return Unit.INSTANCE;
         }

         public SignupClick() {
            super(1);
         }
      }


      TextView txtSignup = (TextView)this._$_findCachedViewById(com.fenrazo.practitioner.R.id.txtSignup);
      Intrinsics.checkNotNullExpressionValue(txtSignup,"txtSignup");
      CommonUtils.CommonUtilsKt.setOnClick(txtSignup,new SignupClick());

      final class BackClick extends Lambda implements Function1 {
         public Object invoke(Object it) {
            Intrinsics.checkNotNullParameter((View)it,"it");
            // Returns to the previous destination on the back stack instead of navigating to a
            // fixed one.
            Navigation.findNavController(LoginFragment.this).navigateUp();
            return Unit.INSTANCE;
         }

         public BackClick() {
            super(1);
         }
      }

      ImageButton btnBack = (ImageButton)this._$_findCachedViewById(com.fenrazo.practitioner.R.id.btnBack);
      Intrinsics.checkNotNullExpressionValue(btnBack,"btnBack");
      CommonUtils.CommonUtilsKt.setOnClick(btnBack,new BackClick());

      final class LoginClick extends Lambda implements Function1 {
         public Object invoke( Object it) {
            Intrinsics.checkNotNullParameter((View)it,"it");
            LoginViewModel viewModel = LoginFragment.this.getViewModel();
            TextInputEditText idInput = (TextInputEditText)LoginFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.edtId);
            Intrinsics.checkNotNullExpressionValue(idInput,"edtId");
            String id = CommonUtils.CommonUtilsKt.textString(idInput);
            TextInputEditText passwordInput = (TextInputEditText)LoginFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.edtPassword);
            Intrinsics.checkNotNullExpressionValue(passwordInput,"edtPassword");
            viewModel.login(id,CommonUtils.CommonUtilsKt.textString(passwordInput));
            return Unit.INSTANCE;
         }

         public LoginClick() {
            super(1);
         }
      }

      AppCompatButton btnLogin = (AppCompatButton)this._$_findCachedViewById(com.fenrazo.practitioner.R.id.btnLogin);
      Intrinsics.checkNotNullExpressionValue(btnLogin,"btnLogin");
      CommonUtils.CommonUtilsKt.setOnClick(btnLogin,new LoginClick());

      final class ForgotPasswordClick extends Lambda implements Function1 {
         public Object invoke(Object it) {
            Intrinsics.checkNotNullParameter((View)it,"it");
            Helpers.navigateTo(Navigation.findNavController(LoginFragment.this),com.fenrazo.practitioner.R.id.action_loginFragment_to_forgotPasswordCredentialsFragment,null);
            return Unit.INSTANCE;
         }

         public ForgotPasswordClick() {
            super(1);
         }
      }

      TextView txtForgotPass = (TextView)this._$_findCachedViewById(com.fenrazo.practitioner.R.id.txtForgotPass);
      Intrinsics.checkNotNullExpressionValue(txtForgotPass,"txtForgotPass");
      CommonUtils.CommonUtilsKt.setOnClick(txtForgotPass,new ForgotPasswordClick());

   }

   @Override
   public void observeUi() {
      final class AbsObserver implements Observer {
         public final void onChanged(Object value) {
            // While loading, the button shows progress and is disabled so a second tap cannot
            // start another login. Success and Error both restore the label and re-enable it.
            UiState loading = (UiState)value;
            if (loading instanceof UiState.Loading) {
               AppCompatButton btnLogin = (AppCompatButton) LoginFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.btnLogin);
               TextViewExtensionsKt.showProgress$default(btnLogin, null, 1);
               CommonUtils.CommonUtilsKt.disableView(btnLogin);
            } else if (loading instanceof UiState.Success) {
               AppCompatButton btnLogin = (AppCompatButton) LoginFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.btnLogin);
               TextViewExtensionsKt.setTextResource(btnLogin, com.fenrazo.practitioner.R.string.sign_in);
               CommonUtils.CommonUtilsKt.enableView(btnLogin);
               // The button is reset before leaving for phone verification, so it is usable again
               // if the user comes back to this screen.
               Helpers.navigateTo(Navigation.findNavController(LoginFragment.this), com.fenrazo.practitioner.R.id.action_loginFragment_to_verifyPhoneFragment, null);
            } else if (loading instanceof UiState.Error) {
               AppCompatButton btnLogin = (AppCompatButton) LoginFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.btnLogin);
               TextViewExtensionsKt.setTextResource(btnLogin, com.fenrazo.practitioner.R.string.sign_in);
               CommonUtils.CommonUtilsKt.enableView(btnLogin);

               DialogUtils.showErrorDialogWithRetry(LoginFragment.this, ((UiState.Error) loading).getError(), new ErrorRetryListener(this));
            }

         }
      }
      // Observers use the view lifecycle owner, so they detach at onDestroyView. Re-registering
      // for a recreated view does not stack duplicates.
      this.getViewModel().uiStateLiveData.observe(this.getViewLifecycleOwner(),new AbsObserver());
      final class SignObs implements Observer {
         public final void onChanged(Object value) {
            LoginViewModel.Event loginEvent = (LoginViewModel.Event)value;
            if (loginEvent instanceof LoginViewModel.Event.ShowIdError) {
               TextInputLayout email = (TextInputLayout)LoginFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.tilId);
               Intrinsics.checkNotNullExpressionValue(email,"tilId");
               // visible=false passes null, which clears the error. visible=true shows the
               // invalid-ID text.
               email.setError(((LoginViewModel.Event.ShowIdError) loginEvent).visible?LoginFragment.this.getString(com.fenrazo.practitioner.R.string.invalid_id):null);
               
            } else if(loginEvent instanceof LoginViewModel.Event.ShowPasswordError) {
               TextInputLayout pass = (TextInputLayout)LoginFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.tilPassword);
               Intrinsics.checkNotNullExpressionValue(pass,"tilPassword");
               // The password field reports only the required-field message, never a format error.
               pass.setError(((LoginViewModel.Event.ShowPasswordError) loginEvent).visible?LoginFragment.this.getString(com.fenrazo.practitioner.R.string.validation_necessary_error):null);
               
            }

         }
      }

      this.getViewModel().eventsLiveData.observe(this.getViewLifecycleOwner(),new SignObs());
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Cached views belong to the destroyed hierarchy. Clearing them stops a recreated view from
      // getting stale instances.
      this._$_clearFindViewByIdCache();
   }

   public HashMap viewCache;

   @Override
   public void _$_clearFindViewByIdCache() {
      if(this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @Override
   public View _$_findCachedViewById(int viewId) {
      // The cache map is created on first use.
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(viewId);
      if(view == null) {
         View rootView = this.getView();
         // Without a root view nothing is cached, so a call after onCreateView will look the id up
         // properly.
         if(rootView == null) {
            return null;
         }

         view = rootView.findViewById(viewId);
         // An id that is not found is stored as null. The get above treats null as a miss, so it
         // is searched again on every call.
         this.viewCache.put(viewId,view);
      }

      return view;
   }

   @Override
   public LoginViewModel getViewModel(){
      // Every call returns the same instance held by the Lazy.
      return (LoginViewModel)viewModelDelegate.getValue();
   }

}
