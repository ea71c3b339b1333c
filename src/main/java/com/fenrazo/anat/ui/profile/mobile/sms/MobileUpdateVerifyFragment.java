/*
 * Implements the screen where a user enters the SMS code that confirms a changed phone number. The
 * constructor sets up two lazies: one gives a view model held in this fragment's own store, and
 * one gives navigation arguments read from the argument bundle. The base class calls the listener
 * and observer hooks. Verify actions send the typed code to the view model, and resend starts a
 * coroutine with the mobile number from the arguments. The fragment observes the verification
 * state to drive the button, the error text and the dialogs. A countdown string shows a timer and
 * disables resend while it is non-blank. Views are looked up through a per-view cache that is
 * cleared when the view is destroyed.
 */
package com.fenrazo.anat.ui.profile.mobile.sms;

import androidx.navigation.NavArgsLazy;
import com.github.razir.progressbutton.DrawableButtonExtensionsKt;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Reflection;
import app.core.CommonUtilsKt;
import app.core.DialogUtils;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import app.core.MobileUpdateVerifyFragmentArgs;
import app.core.ResendPhoneCodeCoroutineKt;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrazo.anat.ui.widget.dots.DotsLinearLayout;

import java.util.HashMap;

public final class MobileUpdateVerifyFragment extends com.fenrazo.anat.ui.profile.mobile.sms.Hilt_MobileUpdateVerifyFragment {
    /**
     * Resolved on the first getViewModel call, after which the same view model instance is
     * returned.
     */
    public final Lazy viewModelLazy;
    /**
     * The first getValue reads the bundle through MobileUpdateVerifyFragment$ArgumentsProvider and
     * builds MobileUpdateVerifyFragmentArgs, failing if arguments are null.
     */
    public final NavArgsLazy navArgsLazy;
    /**
     * Maps a view id to its View for the current view hierarchy. It is created on first lookup and
     * emptied in onDestroyView.
     */
    public HashMap _$_findViewCache;

    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public com.fenrazo.anat.ui.profile.mobile.sms.MobileUpdateVerifyViewModel getViewModel() {
        return (MobileUpdateVerifyViewModel) viewModelLazy.getValue();
    }

    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable
    android.os.Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(com.fenrazo.practitioner.R.layout.fragment_mobile_update_verify, container, false);
    }

    @java.lang.Override
    public void onViewCreated(@org.jetbrains.annotations.NotNull
    android.view.View view, @org.jetbrains.annotations.Nullable
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Comes from the view cache, so it returns null if the id is missing from the inflated
        // layout.
        DotsLinearLayout layout = (DotsLinearLayout) _$_findCachedViewById(com.fenrazo.practitioner.R.id.app_bar);
        final class NavigateUpAction extends Lambda<Unit> implements Function0<Unit> {
            @java.lang.Override
            public Unit invoke() {
                // The up action in the toolbar pops back to the previous destination.
                NavHostFragment.findNavController(MobileUpdateVerifyFragment.this).navigateUp();
                return Unit.INSTANCE;
            }

            public NavigateUpAction() {
                super(0);
            }
        }
        CommonUtilsKt.setUpToolbar(layout, com.fenrazo.practitioner.R.string.profile_update_phone_number_sms_verification, false, new NavigateUpAction());
        TextInputEditText text = (TextInputEditText) _$_findCachedViewById(com.fenrazo.practitioner.R.id.edtVerifyCode);
        // The cached lookup can return null, so the focus hint is set only if the field exists.
        if (text != null) {
            CommonUtilsKt.setHintOnFocus(text, com.fenrazo.practitioner.R.string.verification_code_hint);
        }
    }

    @java.lang.Override
    public void setOnClickListeners() {
        TextInputEditText text = (TextInputEditText) _$_findCachedViewById(com.fenrazo.practitioner.R.id.edtVerifyCode);
        final class ClearErrorAction extends Lambda<Unit> implements Function1<String, Unit> {
            @java.lang.Override
            public Unit invoke(String it) {
                TextInputLayout layout = (TextInputLayout) MobileUpdateVerifyFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.tilVerifyCode);
                CommonUtilsKt.hideError(layout);
                return Unit.INSTANCE;
            }

            public ClearErrorAction() {
                super(1);
            }
        }
        // Clears the error on tilVerifyCode on every text change, so an invalid-code message goes
        // away as soon as the user edits the code.
        CommonUtilsKt.onTextChange(text, 0, new ClearErrorAction());
        final class VerifyOnDoneAction extends Lambda<Unit> implements Function0<Unit> {
            @java.lang.Override
            public Unit invoke() {
                MobileUpdateVerifyViewModel viewModel = MobileUpdateVerifyFragment.this.getViewModel();
                TextInputEditText text = (TextInputEditText) MobileUpdateVerifyFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.edtVerifyCode);
                // Pressing the keyboard done action sends the field's current text, the same path
                // the verify button uses.
                viewModel.verifyCode(CommonUtilsKt.textString(text));
                return Unit.INSTANCE;
            }

            public VerifyOnDoneAction() {
                super(0);
            }
        }
        CommonUtilsKt.setOnDoneClick(text, new VerifyOnDoneAction());
        AppCompatButton button = (AppCompatButton) _$_findCachedViewById(com.fenrazo.practitioner.R.id.btnVerifyCode);
        final class VerifyClickAction extends Lambda<Unit> implements Function1<View, Unit> {
            @java.lang.Override
            public Unit invoke(View it) {
                MobileUpdateVerifyViewModel viewModel = MobileUpdateVerifyFragment.this.getViewModel();
                TextInputEditText text = (TextInputEditText) MobileUpdateVerifyFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.edtVerifyCode);
                // Reads the text again at click time, so the latest input is what gets verified.
                viewModel.verifyCode(CommonUtilsKt.textString(text));
                return Unit.INSTANCE;
            }

            public VerifyClickAction() {
                super(1);
            }
        }
        CommonUtilsKt.setOnClick(button, new VerifyClickAction());
        TextView view = (TextView) _$_findCachedViewById(com.fenrazo.practitioner.R.id.txtRequestCode);
        final class ResendClickAction extends Lambda<Unit> implements Function1<View, Unit> {
            @java.lang.Override
            public Unit invoke(View it) {
                MobileUpdateVerifyViewModel viewModel = MobileUpdateVerifyFragment.this.getViewModel();
                // The first access to navArgsLazy parses the arguments. An absent bundle throws
                // here.
                String mobileNumber = ((MobileUpdateVerifyFragmentArgs) MobileUpdateVerifyFragment.this.navArgsLazy.getValue()).mobileNumber;
                // Launched in viewModelScope, so the resend keeps running if the view is destroyed
                // and is cancelled only when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> ResendPhoneCodeCoroutineKt.resendCodeCoroutine(viewModel, mobileNumber, continuation));
                return Unit.INSTANCE;
            }

            public ResendClickAction() {
                super(1);
            }
        }
        CommonUtilsKt.setOnClick(view, new ResendClickAction());
    }

    @java.lang.Override
    public void observeUi() {
        // Tied to the view lifecycle owner, so updates stop after onDestroyView and cached view
        // lookups are not reached for a destroyed view.
        getViewModel().getVerifyStateLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @java.lang.Override
            public void onChanged(java.lang.Object o) {
                MobileUpdateVerifyViewModel.VerifyState state = (MobileUpdateVerifyViewModel.VerifyState) o;
                if (state instanceof MobileUpdateVerifyViewModel.VerifyState.Verifying) {
                    AppCompatButton button = (AppCompatButton) MobileUpdateVerifyFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.btnVerifyCode);
                    // While verifying, the button shows progress and is disabled, which blocks
                    // repeat submissions.
                    DrawableButtonExtensionsKt.showProgress(button);
                    CommonUtilsKt.disableView(button);
                } else if (state instanceof MobileUpdateVerifyViewModel.VerifyState.Verified) {
                    // A success dialog is shown. The button is left as it is.
                    DialogUtils.showSuccessDialog(MobileUpdateVerifyFragment.this, com.fenrazo.practitioner.R.string.phone_number_has_been_updated);
                } else if (state instanceof MobileUpdateVerifyViewModel.VerifyState.InvalidCode) {
                    TextInputLayout layout = (TextInputLayout) MobileUpdateVerifyFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.tilVerifyCode);
                    // Only the error text is set here. The button's progress and enabled state are
                    // left unchanged.
                    layout.setError(MobileUpdateVerifyFragment.this.getString(com.fenrazo.practitioner.R.string.invalid_verification_code));
                } else if (state instanceof MobileUpdateVerifyViewModel.VerifyState.Pending) {
                    AppCompatButton button = (AppCompatButton) MobileUpdateVerifyFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.btnVerifyCode);
                    // Pending and Error both restore the button label to the verify string and
                    // enable it again.
                    DrawableButtonExtensionsKt.hideProgress(button, com.fenrazo.practitioner.R.string.verify);
                    CommonUtilsKt.enableView(button);
                } else if (state instanceof MobileUpdateVerifyViewModel.VerifyState.Error) {
                    AppCompatButton button = (AppCompatButton) MobileUpdateVerifyFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.btnVerifyCode);
                    DrawableButtonExtensionsKt.hideProgress(button, com.fenrazo.practitioner.R.string.verify);
                    CommonUtilsKt.enableView(button);
                    // The error dialog gets an empty callback, so closing it triggers nothing
                    // more.
                    DialogUtils.showErrorDialog(MobileUpdateVerifyFragment.this, ((MobileUpdateVerifyViewModel.VerifyState.Error) state).getError(), () -> { });
                }
            }
        });
        getViewModel().getCountdownEvents().observe(getViewLifecycleOwner(), new Observer() {
            @java.lang.Override
            public void onChanged(java.lang.Object o) {
                String remaining = (String) o;
                // A null, empty or whitespace-only string such as "  " counts as blank. Then the
                // timer is hidden and the resend link is enabled.
                if (remaining == null || StringsKt.isBlank(remaining)) {
                    TextView timer = (TextView) MobileUpdateVerifyFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.outputResendTimer);
                    CommonUtilsKt.hide(timer);
                    TextView requestCode = (TextView) MobileUpdateVerifyFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.txtRequestCode);
                    CommonUtilsKt.enableView(requestCode);
                } else {
                    TextView timer = (TextView) MobileUpdateVerifyFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.outputResendTimer);
                    // A non-blank value is put into the resend_expire_msg format and the resend
                    // link is disabled until the value turns blank again.
                    CommonUtilsKt.showText(timer,
                            MobileUpdateVerifyFragment.this.getString(com.fenrazo.practitioner.R.string.resend_expire_msg,
                            remaining));
                    TextView requestCode = (TextView) MobileUpdateVerifyFragment.this._$_findCachedViewById(com.fenrazo.practitioner.R.id.txtRequestCode);
                    CommonUtilsKt.disableView(requestCode);
                }
            }
        });
    }

    @java.lang.Override
    public void onActivityResult(int requestCode, int resultCode, @org.jetbrains.annotations.Nullable
    android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Navigation happens only when the result is RESULT_OK and the request code is 1001. Any
        // other combination is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            NavController controller = NavHostFragment.findNavController(this);
            // Navigates with an empty argument bundle and no navigation options.
            controller.navigate(com.fenrazo.practitioner.R.id.action_to_ProfileNavigation, new Bundle(), null);
        }
    }

    @java.lang.Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @java.lang.Override
    public View _$_findCachedViewById(int viewId) {
        if (_$_findViewCache == null) {
            // Created on first use, so the cache costs nothing until a view is looked up.
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(viewId);
        // An id that is not cached, or whose cached value is null, is looked up again in the root
        // view on each call.
        if (view == null) {
            View root = getView();
            if (root == null) {
                // Before onCreateView or after the view is gone, returns null without caching
                // anything.
                return null;
            }
            view = root.findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }

    @java.lang.Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView keeps views from the destroyed hierarchy from being
        // returned once a new view is created.
        _$_clearFindViewByIdCache();
    }

    public MobileUpdateVerifyFragment() {
        super();
        // The owner producer returns this fragment, so the view model lives in this fragment's own
        // ViewModelStore.
        MobileUpdateVerifyFragment$FragmentProvider ownerProducer = new MobileUpdateVerifyFragment$FragmentProvider(this);
        // A null factory producer makes createViewModelLazy fall back to
        // getDefaultViewModelProviderFactory, which the Hilt base class overrides with its
        // injecting factory.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MobileUpdateVerifyViewModel.class), new MobileUpdateVerifyFragment$ViewModelStoreProvider(ownerProducer), () -> this.getDefaultViewModelCreationExtras(), null);
        // Argument parsing is deferred until first access, when arguments are read through the
        // provider, which throws if they are absent.
        navArgsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(MobileUpdateVerifyFragmentArgs.class), new MobileUpdateVerifyFragment$ArgumentsProvider(this));
    }
}
