/*
 * Drives the phone-verification step of a password reset: the user types a code, it is checked
 * locally for length and then handed to a coroutine on the view model, and that view model's
 * events and countdown LiveData drive the button state, the field error, the resend link and
 * navigation to the reset screen. The view model lives in the activity's ViewModelStore, so
 * anything in the same activity that asks for ForgotPasswordViewModel gets the same instance and
 * state. The navigation arguments supply the id and date of birth used to request a new code.
 * Views are looked up through a per-id cache that is emptied when the view is destroyed.
 */
package com.fenrazo.anat.ui.identity.forgotpassword.verification;

import app.core.CommonUtilsKt;
import app.core.DialogUtils;
import app.core.ForgotPasswordResendJob;
import kotlin.jvm.functions.Function1;
import app.core.Helpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.navigation.NavArgsLazy;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import com.github.razir.progressbutton.DrawableButtonExtensionsKt;
import kotlin.Unit;
import app.core.VerifyCodeCoroutine;
import app.core.VerifyPhoneArgs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrazo.anat.ui.identity.forgotpassword.ForgotPasswordViewModel;
import com.fenrazo.practitioner.R;

import java.util.HashMap;

public final class ForgotPasswordVerifyPhoneFragment extends Hilt_ForgotPasswordVerifyPhoneFragment {

    /**
     * Resolved on first getValue, with the store, the creation extras and the factory all taken
     * from the hosting activity. The instance therefore outlives this fragment's view. Reading it
     * before the fragment is attached fails inside requireActivity.
     */
    public final Lazy viewModelLazy =
            FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ForgotPasswordViewModel.class),
                    new ViewModelStoreLambda(this), () -> this.requireActivity().getDefaultViewModelCreationExtras(), new ViewModelFactoryLambda(this));
    /**
     * Each call returns the same lazily created instance, cast to the concrete view model type.
     */
    @Override
    public ForgotPasswordViewModel getViewModel() {
        return (ForgotPasswordViewModel) viewModelLazy.getValue();
    }

    /**
     * Builds VerifyPhoneArgs from the arguments bundle on first access. NavArgsLambda throws
     * IllegalStateException when the fragment has no arguments, so the resend handler fails with
     * that exception instead of reading anything.
     */
    public final NavArgsLazy navArgsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(VerifyPhoneArgs.class), new NavArgsLambda(this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_verify_phone, container, false);
    }

    @Override
    public void observeUi() {
        // The countdown is started before the observers attach. Because otpCountdown is LiveData,
        // the observer below still receives the latest value once it becomes active.
        getViewModel().startOtpCountdown();
        // Both observers are tied to the view lifecycle owner. They stop receiving updates once
        // onDestroyView runs, so they never read from the cleared view cache.
        getViewModel().events.observe(
                getViewLifecycleOwner(), new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        // Any event type other than the five handled below is ignored.
                        ForgotPasswordViewModel.Event event = (ForgotPasswordViewModel.Event) o;
                        if (event instanceof ForgotPasswordViewModel.Event.Loading) {
                            AppCompatButton button = (AppCompatButton) ForgotPasswordVerifyPhoneFragment.this._$_findCachedViewById(R.id.btnVerifyCode);
                            // While a request is in flight the button shows a spinner and is
                            // disabled, so the code cannot be submitted a second time.
                            DrawableButtonExtensionsKt.showProgress(button);
                            CommonUtilsKt.disableView(button);
                        } else if (event instanceof ForgotPasswordViewModel.Event.Error) {
                            AppCompatButton button = (AppCompatButton) ForgotPasswordVerifyPhoneFragment.this._$_findCachedViewById(R.id.btnVerifyCode);
                            // Error, CodeVerified and Idle all restore the Verify label and
                            // re-enable the button. Error then passes the error to
                            // DialogUtils.checkError, whose callback shows the given message in an
                            // error dialog.
                            DrawableButtonExtensionsKt.hideProgress(button, R.string.verify);
                            CommonUtilsKt.enableView(button);
                            DialogUtils.checkError(ForgotPasswordVerifyPhoneFragment.this,
                                    ((ForgotPasswordViewModel.Event.Error) event).error, message -> {
                                        DialogUtils.showErrorDialog(ForgotPasswordVerifyPhoneFragment.this, message);
                                        return Unit.INSTANCE;
                                    });
                        } else if (event instanceof ForgotPasswordViewModel.Event.CodeVerified) {
                            AppCompatButton button = (AppCompatButton) ForgotPasswordVerifyPhoneFragment.this._$_findCachedViewById(R.id.btnVerifyCode);
                            DrawableButtonExtensionsKt.hideProgress(button, R.string.verify);
                            CommonUtilsKt.enableView(button);
                            // The button is restored before leaving the screen. Null passes no
                            // arguments to the reset destination.
                            Helpers.navigateTo(NavHostFragment.findNavController(ForgotPasswordVerifyPhoneFragment.this),
                                    R.id.action_forgotPasswordVerifyPhoneFragment_to_forgotPasswordResetFragment,
                                    null);
                        } else if (event instanceof ForgotPasswordViewModel.Event.Idle) {
                            AppCompatButton button = (AppCompatButton) ForgotPasswordVerifyPhoneFragment.this._$_findCachedViewById(R.id.btnVerifyCode);
                            DrawableButtonExtensionsKt.hideProgress(button, R.string.verify);
                            CommonUtilsKt.enableView(button);
                        } else if (event instanceof ForgotPasswordViewModel.Event.InvalidCode) {
                            // InvalidCode only marks the input field; the button state is not
                            // changed here. The text-change handler further down clears this
                            // message again.
                            TextInputLayout tilVerifyCode = (TextInputLayout) ForgotPasswordVerifyPhoneFragment.this._$_findCachedViewById(R.id.tilVerifyCode);
                            Intrinsics.checkNotNullExpressionValue(tilVerifyCode, "tilVerifyCode");
                            tilVerifyCode.setError(ForgotPasswordVerifyPhoneFragment.this.getString(R.string.invalid_verification_code));
                        }
                    }
                }
        );
        getViewModel().otpCountdown.observe(
                getViewLifecycleOwner(), new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        String remaining = (String) o;
                        // Without remaining time a new code may be requested; otherwise the countdown is shown
                        if (remaining == null || StringsKt.isBlank(remaining)) {
                            TextView txtRequestCode = (TextView) ForgotPasswordVerifyPhoneFragment.this._$_findCachedViewById(R.id.txtRequestCode);
                            Intrinsics.checkNotNullExpressionValue(txtRequestCode, "txtRequestCode");
                            CommonUtilsKt.enableView(txtRequestCode);
                            TextView outputResendTimer = (TextView) ForgotPasswordVerifyPhoneFragment.this._$_findCachedViewById(R.id.outputResendTimer);
                            Intrinsics.checkNotNullExpressionValue(outputResendTimer, "outputResendTimer");
                            CommonUtilsKt.hide(outputResendTimer);
                        } else {
                            TextView txtRequestCode = (TextView) ForgotPasswordVerifyPhoneFragment.this._$_findCachedViewById(R.id.txtRequestCode);
                            Intrinsics.checkNotNullExpressionValue(txtRequestCode, "txtRequestCode");
                            CommonUtilsKt.disableView(txtRequestCode);
                            TextView outputResendTimer = (TextView) ForgotPasswordVerifyPhoneFragment.this._$_findCachedViewById(R.id.outputResendTimer);
                            Intrinsics.checkNotNullExpressionValue(outputResendTimer, "outputResendTimer");
                            // For example, a remaining value of 0:45 becomes the format argument
                            // of resend_expire_msg while the resend link stays disabled.
                            CommonUtilsKt.showText(outputResendTimer,
                                    ForgotPasswordVerifyPhoneFragment.this.getString(R.string.resend_expire_msg, remaining));
                        }
                    }
                }
        );
    }

    @Override
    public void setOnClickListeners() {
        // Every lookup goes through the view cache and is asserted non-null. This method must
        // therefore run while the fragment's view exists, or the assertions throw.
        ImageButton btnBack = (ImageButton) _$_findCachedViewById(R.id.btnBack);
        Intrinsics.checkNotNullExpressionValue(btnBack, "btnBack");
        final class ForgotPasswordVerifyPhoneClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
            ForgotPasswordVerifyPhoneClickHandler() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Returns to the previous destination in the navigation graph.
                NavHostFragment.findNavController(ForgotPasswordVerifyPhoneFragment.this).navigateUp();
                return Unit.INSTANCE;
            }
        }
        CommonUtilsKt.setOnClick(
                btnBack, new ForgotPasswordVerifyPhoneClickHandler()
        );
        TextInputEditText edtVerifyCode = (TextInputEditText) _$_findCachedViewById(R.id.edtVerifyCode);
        Intrinsics.checkNotNullExpressionValue(edtVerifyCode, "edtVerifyCode");
        final class ForgotPasswordVerifyPhoneCodeTextChangeHandler extends Lambda<Unit> implements Function1<String, Unit> {
            ForgotPasswordVerifyPhoneCodeTextChangeHandler() {
                super(1);
            }

            @Override
            public Unit invoke(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                TextInputLayout tilVerifyCode = (TextInputLayout) ForgotPasswordVerifyPhoneFragment.this._$_findCachedViewById(R.id.tilVerifyCode);
                Intrinsics.checkNotNullExpressionValue(tilVerifyCode, "tilVerifyCode");
                // Any edit to the code clears the invalid-code message set by the InvalidCode
                // event.
                tilVerifyCode.setError(null);
                return Unit.INSTANCE;
            }
        }
        CommonUtilsKt.onTextChange(edtVerifyCode, 0, new ForgotPasswordVerifyPhoneCodeTextChangeHandler()
        );
        TextView txtRequestCode = (TextView) _$_findCachedViewById(R.id.txtRequestCode);
        Intrinsics.checkNotNullExpressionValue(txtRequestCode, "txtRequestCode");
        final class ResendCodeClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
            ResendCodeClickHandler() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ForgotPasswordViewModel viewModel = ForgotPasswordVerifyPhoneFragment.this.getViewModel();
                // Id and date of birth are read from the navigation arguments on every click. The
                // resend job runs in viewModelScope, so it keeps running if the view is destroyed
                // and is cancelled only when the view model is cleared.
                String id = ((VerifyPhoneArgs) ForgotPasswordVerifyPhoneFragment.this.navArgsLazy.getValue()).id;
                String dateOfBirth = ((VerifyPhoneArgs) ForgotPasswordVerifyPhoneFragment.this.navArgsLazy.getValue()).dateOfBirth;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ForgotPasswordResendJob(viewModel, id, dateOfBirth, null));
                return Unit.INSTANCE;
            }
        }
        CommonUtilsKt.setOnClick(
                txtRequestCode, new ResendCodeClickHandler()
        );
        AppCompatButton btnVerifyCode = (AppCompatButton) _$_findCachedViewById(R.id.btnVerifyCode);
        Intrinsics.checkNotNullExpressionValue(btnVerifyCode, "btnVerifyCode");
        final class VerifyCodeClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
            VerifyCodeClickHandler() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ForgotPasswordViewModel viewModel = ForgotPasswordVerifyPhoneFragment.this.getViewModel();
                TextInputEditText edtVerifyCode = (TextInputEditText) ForgotPasswordVerifyPhoneFragment.this._$_findCachedViewById(R.id.edtVerifyCode);
                Intrinsics.checkNotNullExpressionValue(edtVerifyCode, "edtVerifyCode");
                // Only the length is checked here. For example "123" raises InvalidCode and shows
                // the field error, while "1234" starts VerifyCodeCoroutine in viewModelScope.
                String code = CommonUtilsKt.textString(edtVerifyCode);
                // A valid verification code has exactly four characters
                if (code.length() != 4) {
                    // setValue is called directly because click handlers run on the main thread,
                    // which LiveData.setValue requires.
                    viewModel.events.setValue(ForgotPasswordViewModel.Event.InvalidCode.INSTANCE);
                } else {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new VerifyCodeCoroutine(viewModel, code, null));
                }
                return Unit.INSTANCE;
            }
        }
        CommonUtilsKt.setOnClick(
                btnVerifyCode, new VerifyCodeClickHandler()
        );
    }

    /**
     * Maps each view id to the view found under the current root. It is created on the first
     * lookup and emptied in onDestroyView.
     */
    public HashMap cachedViews;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (cachedViews == null) {
            cachedViews = new HashMap();
        }
        // Ids are boxed as Integer keys. A cached null counts as a miss, so an id that is absent
        // from the layout is searched again on every call.
        View view = (View) cachedViews.get(id);
        if (view == null) {
            View rootView = getView();
            // Before onCreateView or after the view is gone there is nothing to search, and
            // nothing is cached.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache keeps views from a destroyed hierarchy from being returned once a new
        // view is created.
        _$_clearFindViewByIdCache();
    }
}
