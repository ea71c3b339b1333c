/*
 * Collects a phone verification code, sends it to VerifyPhoneViewModel, and shows the view model's
 * event and countdown streams on screen. The constructor sets up a lazy view model whose store
 * comes from this fragment through ViewModelOwnerProvider and ViewModelStoreProvider.
 * setOnClickListeners routes the back button, typing, the keyboard done action, the resend text
 * and the verify button into navigation or the view model. observeUi draws each event on the
 * verify button and drives the resend link from the countdown string. Every view is found through
 * a per-fragment id cache, which onDestroyView clears so a recreated view never gets references
 * into an old hierarchy.
 */
package com.fenrazo.anat.ui.identity.login;

import app.core.CommonUtilsKt;
import app.core.DialogUtils;
import app.core.ResendCodeCoroutine;
import com.github.razir.progressbutton.DrawableButtonExtensionsKt;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrazo.anat.ui.main.MainActivity;
import com.fenrazo.practitioner.R;

import java.util.HashMap;

/**
 * Fragment that handles the verify phone number.
 */
public final class VerifyPhoneFragment extends Hilt_VerifyPhoneFragment {

    /**
     * Cache of views looked up by id.
     */
    public HashMap viewCache;

    /**
     * The fragment's view model.
     */
    public final Lazy viewModelLazy;

    /**
     * Sets up the lazily created view model.
     */
    public VerifyPhoneFragment() {
        // The owner producer returns this fragment, so the store handed to the lazy is this
        // fragment's own, and creation extras are read from the fragment only when the lazy
        // resolves.
        ViewModelOwnerProvider ownerProvider = new ViewModelOwnerProvider(this);
        // Nothing is built here; the view model is created the first time getViewModel calls
        // getValue, and the null factory producer leaves the fragment's default factory in charge.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(VerifyPhoneViewModel.class),
                new ViewModelStoreProvider(ownerProvider),
                () -> this.getDefaultViewModelCreationExtras(),
                null);
    }

    /**
     * Initializes the fragment's view.
     *
     * @return the inflated view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here as well would give the view two parents.
        return inflater.inflate(R.layout.fragment_verify_phone, container, false);
    }

    /**
     * Sets the listeners for UI components.
     */
    @Override
    public void setOnClickListeners() {

        ImageButton btnBack = (ImageButton) _$_findCachedViewById(R.id.btnBack);

        CommonUtilsKt.setOnClick(btnBack, new BackButtonHandler());

        TextInputEditText edtVerifyCode = (TextInputEditText) _$_findCachedViewById(R.id.edtVerifyCode);

        // Each edit clears the error that an InvalidCode event put on the layout, so the message
        // goes away as soon as the user changes the code.
        CommonUtilsKt.onTextChange(edtVerifyCode, 0, new VerifyCodeChangeHandler());
        // The keyboard done action and the verify button (below) both pass the field's current
        // text to verifyCode; the two handlers differ only in that the button's also takes the
        // clicked view.
        CommonUtilsKt.setOnDoneClick(edtVerifyCode, new SubmitCodeHandler());

        TextView txtRequestCode = (TextView) _$_findCachedViewById(R.id.txtRequestCode);

        CommonUtilsKt.setOnClick(txtRequestCode, new ResendCodeHandler());

        AppCompatButton btnVerifyCode = (AppCompatButton) _$_findCachedViewById(R.id.btnVerifyCode);

        CommonUtilsKt.setOnClick(btnVerifyCode, new SubmitButtonHandler());
    }

    /**
     * Shows the verification code hint on the code field.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        TextInputEditText edtVerifyCode = (TextInputEditText) _$_findCachedViewById(R.id.edtVerifyCode);

        // The lookup returns null when the id is not found in the view, so the hint is only set
        // when the field exists.
        if (edtVerifyCode != null) {
            CommonUtilsKt.setHintOnFocus(edtVerifyCode, R.string.verification_code_hint);
        }
    }

    /**
     * Observes the verification state and the resend countdown.
     */
    @Override
    public void observeUi() {
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed;
        // this must run while a view exists, because getViewLifecycleOwner throws otherwise.
        getViewModel().getEventsLiveData().observe(getViewLifecycleOwner(), new Observer() {

            @Override
            public void onChanged(Object value) {

                VerifyPhoneViewModel.Event event = (VerifyPhoneViewModel.Event) value;

                // Idle, Success and Error restore the verify label and enable the button, while
                // Loading swaps in a spinner and disables it, which blocks a second submit during
                // a request.
                if (event instanceof VerifyPhoneViewModel.Event.Idle) {

                    AppCompatButton btnVerifyCode = (AppCompatButton) _$_findCachedViewById(R.id.btnVerifyCode);

                    DrawableButtonExtensionsKt.hideProgress(btnVerifyCode, R.string.verify);
                    CommonUtilsKt.enableView(btnVerifyCode);

                } else if (event instanceof VerifyPhoneViewModel.Event.Loading) {

                    AppCompatButton btnVerifyCode = (AppCompatButton) _$_findCachedViewById(R.id.btnVerifyCode);

                    DrawableButtonExtensionsKt.showProgress(btnVerifyCode);
                    CommonUtilsKt.disableView(btnVerifyCode);

                } else if (event instanceof VerifyPhoneViewModel.Event.InvalidCode) {

                    // The button is left as it is; the error text stays until the next edit
                    // triggers VerifyCodeChangeHandler.
                    TextInputLayout tilVerifyCode = (TextInputLayout) _$_findCachedViewById(R.id.tilVerifyCode);

                    String msg = getString(R.string.invalid_verification_code);
                    tilVerifyCode.setError(msg);

                } else if (event instanceof VerifyPhoneViewModel.Event.Success) {

                    // The button is reset before leaving, so it is in its normal state if this
                    // screen is shown again.
                    AppCompatButton btnVerifyCode = (AppCompatButton) _$_findCachedViewById(R.id.btnVerifyCode);

                    DrawableButtonExtensionsKt.hideProgress(btnVerifyCode, R.string.verify);
                    CommonUtilsKt.enableView(btnVerifyCode);

                    DialogUtils.goToWithClearStack(VerifyPhoneFragment.this, MainActivity.class, null);

                } else if (event instanceof VerifyPhoneViewModel.Event.Error) {

                    AppCompatButton btnVerifyCode = (AppCompatButton) _$_findCachedViewById(R.id.btnVerifyCode);

                    DrawableButtonExtensionsKt.hideProgress(btnVerifyCode, R.string.verify);
                    CommonUtilsKt.enableView(btnVerifyCode);

                    // Retrying sends the code the field holds then.
                    DialogUtils.showErrorDialogWithRetry(VerifyPhoneFragment.this,
                            ((VerifyPhoneViewModel.Event.Error) event).getError(),
                            new SubmitCodeHandler());
                }
            }
        });

        getViewModel().getCountdownLiveData().observe(getViewLifecycleOwner(), new Observer() {

            @Override
            public void onChanged(Object value) {

                String seconds = (String) value;

                // A null or blank value such as "" or "  " means no countdown, so resend is
                // enabled and the timer hidden; a value such as "42" is put into resend_expire_msg
                // and resend stays disabled until the string goes blank again.
                if ((seconds == null) || (StringsKt.isBlank(seconds))) {

                    TextView txtRequestCode = (TextView) _$_findCachedViewById(R.id.txtRequestCode);

                    CommonUtilsKt.enableView(txtRequestCode);

                    TextView outputResendTimer = (TextView) _$_findCachedViewById(R.id.outputResendTimer);

                    CommonUtilsKt.hide(outputResendTimer);

                } else {

                    TextView txtRequestCode = (TextView) _$_findCachedViewById(R.id.txtRequestCode);

                    CommonUtilsKt.disableView(txtRequestCode);

                    TextView outputResendTimer = (TextView) _$_findCachedViewById(R.id.outputResendTimer);

                    String msg = getString(R.string.resend_expire_msg, seconds);

                    CommonUtilsKt.showText(outputResendTimer, msg);
                }
            }
        });
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        // The map is emptied but kept, and the next lookup fills it again from the new view.
        if (hashMap != null) {
            hashMap.clear();
            return;
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // The map is created lazily on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A hit skips the hierarchy search; a stored null comes back from get as null, so it
        // counts as a miss and the search runs again.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // Before onCreateView or after onDestroyView there is no view, so null is returned and
        // nothing is cached.
        if (view2 == null) {
            return null;
        }
        View view3 = (View) view2.findViewById(i);
        // The result is stored even when findViewById found nothing.
        this.viewCache.put(Integer.valueOf(i), view3);
        return view3;
    }

    @Override
    public VerifyPhoneViewModel getViewModel() {
        // The first call creates the view model, and later calls return that same instance for as
        // long as the fragment's store keeps it.
        return (VerifyPhoneViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the hierarchy just destroyed; without this, a view recreated
        // after a return from the back stack would be served the old widgets.
        _$_clearFindViewByIdCache();
    }

    /**
     * Handler classes
     */

    private final class VerifyCodeChangeHandler extends Lambda<Unit> implements Function1<String, Unit> {

        VerifyCodeChangeHandler() {
            // The arity passed to Lambda matches the one String parameter of invoke.
            super(1);
        }

        @Override
        public Unit invoke(String str) {

            TextInputLayout tilVerifyCode = (TextInputLayout) _$_findCachedViewById(R.id.tilVerifyCode);

            CommonUtilsKt.hideError(tilVerifyCode);

            return Unit.INSTANCE;
        }
    }

    /**
     * Besides the done key, this instance is also the retry action of the Error dialog.
     */
    private final class SubmitCodeHandler extends Lambda<Unit> implements Function0<Unit> {

        SubmitCodeHandler() {
            super(0);
        }

        @Override
        public Unit invoke() {
            VerifyPhoneViewModel viewModel = getViewModel();

            TextInputEditText edtVerifyCode = (TextInputEditText) _$_findCachedViewById(R.id.edtVerifyCode);
            // String.valueOf turns the Editable into its text; a null getText() would give the
            // four-character string "null".
            viewModel.verifyCode(String.valueOf(edtVerifyCode.getText()));

            return Unit.INSTANCE;
        }
    }

    private final class BackButtonHandler extends Lambda<Unit> implements Function1<View, Unit> {

        BackButtonHandler() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            // navigateUp goes back to the previous destination of the navigation graph.
            NavHostFragment.findNavController(VerifyPhoneFragment.this).navigateUp();

            return Unit.INSTANCE;
        }
    }

    private final class ResendCodeHandler extends Lambda<Unit> implements Function1<View, Unit> {

        ResendCodeHandler() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            VerifyPhoneViewModel viewModel = getViewModel();

            // Because the launch uses viewModelScope, the resend coroutine outlives the view and
            // is cancelled only when the view model is cleared; DEFAULT start schedules it at
            // once.
            BuildersKt.launch(
                    ViewModelKt.getViewModelScope(viewModel),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResendCodeCoroutine(viewModel, null));

            return Unit.INSTANCE;
        }
    }

    private final class SubmitButtonHandler extends Lambda<Unit> implements Function1<View, Unit> {

        SubmitButtonHandler() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            VerifyPhoneViewModel viewModel = getViewModel();

            TextInputEditText edtVerifyCode = (TextInputEditText) _$_findCachedViewById(R.id.edtVerifyCode);
            // This does the same as SubmitCodeHandler, for a tap on the verify button.
            viewModel.verifyCode(String.valueOf(edtVerifyCode.getText()));

            return Unit.INSTANCE;
        }
    }
}
