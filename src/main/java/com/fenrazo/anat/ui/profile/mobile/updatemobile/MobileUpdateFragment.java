/*
 * Screen where the user changes their phone number. The Update button reads the number field,
 * strips the plus sign, normalizes it and checks it with isSaudiPhone; a failing number posts
 * InvalidMobile to the view model's state, while a passing one starts UpdatePhoneNumberBlock in
 * the view model's coroutine scope. observeUi turns each state into UI changes: button progress
 * for Loading, an error dialog for Error, navigation to the verify screen for NavigateToVerify and
 * a field error for InvalidMobile. Views are found through a cache that onDestroyView empties, and
 * the current number arrives in navigation arguments to prefill the field.
 */
package com.fenrazo.anat.ui.profile.mobile.updatemobile;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import app.core.CommonUtilsKt;
import app.core.DialogUtils;
import app.core.MobileUpdateFragmentArgs;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.core.PhonePatternWatcher;
import kotlin.jvm.internal.Reflection;
import com.github.razir.progressbutton.DrawableButtonExtensionsKt;
import kotlin.Unit;
import app.core.UpdatePhoneNumberBlock;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrazo.anat.ui.widget.dots.DotsLinearLayout;
import com.fenrazo.practitioner.R;

import java.util.HashMap;
import java.util.Objects;

public final class MobileUpdateFragment extends Hilt_MobileUpdateFragment {
    /**
     * Maps layout id to the View found under getView; created on the first lookup and emptied when
     * the view is destroyed.
     */
    public HashMap cachedViews;
    /**
     * Resolves MobileUpdateViewModel on the first getValue from this fragment's store and default
     * factory; later calls return the same instance.
     */
    public final Lazy viewModelDelegate;
    /**
     * Reads MobileUpdateFragmentArgs from the fragment's arguments bundle on first use;
     * NavArgsProvider throws if there is no bundle.
     */
    public final NavArgsLazy navArgsDelegate;

    public MobileUpdateFragment() {
        super();
        {
            // The view model is scoped to this fragment's own ViewModelStore
            this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MobileUpdateViewModel.class),
                    (Function0)(new ViewModelStoreProvider(new FragmentProvider(this))), () -> this.getDefaultViewModelCreationExtras(), (Function0)null);
            this.navArgsDelegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(MobileUpdateFragmentArgs.class),
                    (Function0)(new NavArgsProvider(this)));
        }
    }

    @Override
    public MobileUpdateViewModel getViewModel() {
        final Lazy delegate = this.viewModelDelegate;
        // The cast narrows the untyped Lazy to the concrete view model; getValue creates it only
        // on the first call.
        return (MobileUpdateViewModel)delegate.getValue();
    }

    @Override
    public void observeUi() {
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so
        // released views are not touched.
        this.getViewModel().state.observe(this.getViewLifecycleOwner(), (Observer)(new Observer() {
            @Override
            public final void onChanged(Object value) {
                MobileUpdateViewModel.UiState2 uiState = (MobileUpdateViewModel.UiState2)value;
                if (uiState instanceof MobileUpdateViewModel.UiState2.Loading) {
                    // Shows progress and disables the button; the Error branch is the only place
                    // in this file that re-enables it.
                    AppCompatButton button = (AppCompatButton)MobileUpdateFragment.this._$_findCachedViewById(R.id.btnUpdate);
                    DrawableButtonExtensionsKt.showProgress(button);
                    CommonUtilsKt.disableView((View)button);
                } else if (uiState instanceof MobileUpdateViewModel.UiState2.Error) {
                    AppCompatButton button = (AppCompatButton)MobileUpdateFragment.this._$_findCachedViewById(R.id.btnUpdate);
                    // Hiding progress restores the button's update label, then the error carried
                    // by the state is shown; the dialog's callback does nothing.
                    DrawableButtonExtensionsKt.hideProgress(button, R.string.update);
                    CommonUtilsKt.enableView((View)button);
                    MobileUpdateFragment fragment = MobileUpdateFragment.this;
                    DialogUtils.showErrorDialog((Fragment)fragment, ((MobileUpdateViewModel.UiState2.Error)uiState).error, () -> { });
                } else if (uiState instanceof MobileUpdateViewModel.UiState2.NavigateToVerify) {
                    // The verify screen gets the field's text as read at navigation time, with the
                    // plus sign removed, under the key mobile; it is not passed through
                    // normalizePhone as it was for validation.
                    NavController navController = NavHostFragment.findNavController((Fragment)MobileUpdateFragment.this);
                    TextInputEditText mobileInput = (TextInputEditText)MobileUpdateFragment.this._$_findCachedViewById(R.id.edtMobileNumber);
                    Intrinsics.checkNotNullExpressionValue(mobileInput, "edtMobileNumber");
                    String mobile = CommonUtilsKt.removePlusSign(CommonUtilsKt.textString(mobileInput));
                    Bundle args = new Bundle();
                    args.putString("mobile", mobile);
                    navController.navigate(R.id.action_to_mobileUpdateVerifyFragment, args, null);
                } else if (uiState instanceof MobileUpdateViewModel.UiState2.InvalidMobile) {
                    ((TextInputLayout)MobileUpdateFragment.this._$_findCachedViewById(R.id.tilMobileNumber)).setError((CharSequence)MobileUpdateFragment.this.getString(R.string.auth_contact_us_mobile_number_warning));
                }

            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_mobile_update, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The cache lookup needs getView, so it works only once onCreateView has returned, as it
        // has here.
        DotsLinearLayout appBar = (DotsLinearLayout)this._$_findCachedViewById(R.id.app_bar);
        Intrinsics.checkNotNullExpressionValue(appBar, "app_bar");
        final class NavigateUpAction extends Lambda<Unit> implements Function0<Unit> {
            public final Unit invoke() {
                NavHostFragment.findNavController(MobileUpdateFragment.this).navigateUp();
                return Unit.INSTANCE;
            }

            NavigateUpAction() {
                super(0);
            }
        }

        // NavigateUpAction makes the toolbar's up action navigate up through this fragment's
        // NavController.
        CommonUtilsKt.setUpToolbar((View)appBar, R.string.update_phone_number, false, (Function0)(new NavigateUpAction()));
        // Prefill the current number passed in the navigation arguments
        String mobile = ((MobileUpdateFragmentArgs)this.navArgsDelegate.getValue()).mobile;
        // Without a number the field is left as inflated.
        if (mobile != null) {
            TextInputEditText mobileInput = (TextInputEditText)this._$_findCachedViewById(R.id.edtMobileNumber);
            mobileInput.setText((CharSequence)mobile);
        }

    }

    @Override
    public void setOnClickListeners() {
        AppCompatButton updateButton = (AppCompatButton)this._$_findCachedViewById(R.id.btnUpdate);
        Intrinsics.checkNotNullExpressionValue(updateButton, "btnUpdate");
        final class UpdateClickAction extends Lambda<Unit> implements Function1<View, Unit> {
            public final Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                MobileUpdateViewModel viewModel = MobileUpdateFragment.this.getViewModel();
                TextInputEditText mobileInput = (TextInputEditText)MobileUpdateFragment.this._$_findCachedViewById(R.id.edtMobileNumber);
                Intrinsics.checkNotNullExpressionValue(mobileInput, "edtMobileNumber");
                // The plus sign is removed before normalizePhone, so isSaudiPhone checks the
                // normalized form of what the user typed.
                String mobile = CommonUtilsKt.removePlusSign(CommonUtilsKt.textString(mobileInput));
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(mobile, "mobile");
                String normalized = CommonUtilsKt.normalizePhone(mobile);
                // An invalid number is handled at once by posting InvalidMobile, with no change to
                // the button.
                if (!CommonUtilsKt.isSaudiPhone(normalized)) {
                    viewModel.mutableState.setValue(MobileUpdateViewModel.UiState2.InvalidMobile.INSTANCE);
                } else {
                    // A valid number starts UpdatePhoneNumberBlock in viewModelScope, so the work
                    // is tied to the view model's lifetime, not to this fragment's view.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> new UpdatePhoneNumberBlock(viewModel, normalized).run(continuation));
                }
                return Unit.INSTANCE;
            }

            UpdateClickAction() {
                super(1);
            }
        }

        CommonUtilsKt.setOnClick((View)updateButton, (Function1)(new UpdateClickAction()));
        TextInputEditText mobileInput = (TextInputEditText)this._$_findCachedViewById(R.id.edtMobileNumber);
        TextInputEditText watchedInput = (TextInputEditText)this._$_findCachedViewById(R.id.edtMobileNumber);
        Intrinsics.checkNotNullExpressionValue(watchedInput, "edtMobileNumber");
        // mobileInput and watchedInput are the same view fetched twice from the cache; the watcher
        // is attached to that view with the view itself as its target.
        mobileInput.addTextChangedListener(new PhonePatternWatcher((EditText)watchedInput, null, 2));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Created lazily, on the first lookup.
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        // A missing entry and a cached null both fall through to a fresh lookup; the int id is
        // boxed as the map key.
        View view = (View)this.cachedViews.get(id);
        View result;
        if (view == null) {
            view = this.getView();
            // Before onCreateView or after onDestroyView there is no root view, so null is
            // returned and nothing is cached.
            if (view == null) {
                result = (View)null;
                return result;
            }

            view = view.findViewById(id);
            HashMap cache = this.cachedViews;
            // A null findViewById result is stored as well, but the next call looks it up again
            // because get returns null.
            cache.put(id, view);
        }

        result = view;
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super keeps the cache from handing out views of the destroyed hierarchy
        // once the view is recreated.
        this._$_clearFindViewByIdCache();
    }
}
