package com.fenrazo.anat.ui.profile.mobile.updatemobile;

import app.core.Function0;
import app.core.Function1;
import app.core.Intrinsics;
import app.core.Lambda;
import app.core.Lazy;
import app.core.CommonUtils;
import app.core.DialogUtils;
import app.core.ErrorDialogAction;
import app.core.MobileUpdateFragmentArgs;
import app.core.NavArgsLazy;
import app.core.NavigationUtils;
import app.core.Observer;
import app.core.PhonePatternWatcher;
import app.core.Reflection;
import app.core.TextViewExtensionsKt;
import app.core.Unit;
import app.core.UpdatePhoneNumberBlock;
import app.core.ViewModelUtils;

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

/**
 * Screen for entering a new phone number. The number is checked on tap, and the screen moves to
 * verification when the view model emits NavigateToVerify.
 */
public final class MobileUpdateFragment extends Hilt_MobileUpdateFragment {
    public HashMap cachedViews;
    public final Lazy viewModelDelegate;
    public final NavArgsLazy navArgsDelegate;

    public MobileUpdateFragment() {
        super();
        {
            // The view model is scoped to this fragment's own ViewModelStore
            this.viewModelDelegate = ViewModelUtils.fragmentViewModels(this, Reflection.getOrCreateKotlinClass(MobileUpdateViewModel.class),
                    (Function0)(new ViewModelStoreProvider(new FragmentProvider(this))), (Function0)null);
            // Arguments are read lazily. The first read throws if the fragment was opened without
            // an arguments bundle.
            this.navArgsDelegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(MobileUpdateFragmentArgs.class),
                    (Function0)(new NavArgsProvider(this)));
        }
    }

    @Override
    public MobileUpdateViewModel getViewModel() {
        final Lazy delegate = this.viewModelDelegate;
        return (MobileUpdateViewModel)delegate.getValue();
    }

    @Override
    public void observeUi() {
        // Observed with the view lifecycle owner, so the observer stops once the view, and the
        // cached views it uses, are destroyed.
        this.getViewModel().state.observe(this.getViewLifecycleOwner(), (Observer)(new Observer() {
            @Override
            public final void onChanged(Object value) {
                MobileUpdateViewModel.UiState2 uiState = (MobileUpdateViewModel.UiState2)value;
                if (uiState instanceof MobileUpdateViewModel.UiState2.Loading) {
                    AppCompatButton button = (AppCompatButton)MobileUpdateFragment.this._$_findCachedViewById(R.id.btnUpdate);
                    // Loading shows progress on the button and disables it while the request runs.
                    TextViewExtensionsKt.showProgressDefault$default(button, null, 1);
                    CommonUtils.CommonUtilsKt.disableView((View)button);
                } else if (uiState instanceof MobileUpdateViewModel.UiState2.Error) {
                    AppCompatButton button = (AppCompatButton)MobileUpdateFragment.this._$_findCachedViewById(R.id.btnUpdate);
                    // Error restores the label and re-enables the button before the dialog, so the
                    // user can try again.
                    TextViewExtensionsKt.setTextResource(button, R.string.update);
                    CommonUtils.CommonUtilsKt.enableView((View)button);
                    MobileUpdateFragment fragment = MobileUpdateFragment.this;
                    DialogUtils.showErrorDialogWithAction((Fragment)fragment, ((MobileUpdateViewModel.UiState2.Error)uiState).error, (Function0)(new ErrorDialogAction(this)));
                } else if (uiState instanceof MobileUpdateViewModel.UiState2.NavigateToVerify) {
                    NavController navController = NavigationUtils.findNavController((Fragment)MobileUpdateFragment.this);
                    TextInputEditText mobileInput = (TextInputEditText)MobileUpdateFragment.this._$_findCachedViewById(R.id.edtMobileNumber);
                    Intrinsics.checkNotNullExpressionValue(mobileInput, "edtMobileNumber");
                    // Only the plus sign is removed here. normalizePhone is applied only in the
                    // click handler.
                    String mobile = CommonUtils.CommonUtilsKt.removePlusSign(CommonUtils.CommonUtilsKt.textString(mobileInput));
                    Bundle args = new Bundle();
                    args.putString("mobile", mobile);
                    navController.h(R.id.action_to_mobileUpdateVerifyFragment, args, null);
                } else if (uiState instanceof MobileUpdateViewModel.UiState2.InvalidMobile) {
                    ((TextInputLayout)MobileUpdateFragment.this._$_findCachedViewById(R.id.tilMobileNumber)).setError((CharSequence)MobileUpdateFragment.this.getString(R.string.auth_contact_us_mobile_number_warning));
                }

            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_mobile_update, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DotsLinearLayout appBar = (DotsLinearLayout)this._$_findCachedViewById(R.id.app_bar);
        Intrinsics.checkNotNullExpressionValue(appBar, "app_bar");
        final class NavigateUpAction extends Lambda implements Function0<Unit> {
            public final Unit invoke() {
                NavigationUtils.findNavController(MobileUpdateFragment.this).k();
                return Unit.INSTANCE;
            }

            NavigateUpAction() {
                super(0);
            }
        }

        CommonUtils.CommonUtilsKt.setUpToolbar$default((View)appBar, R.string.update_phone_number, false, (Function0)(new NavigateUpAction()), 2);
        // Prefill the current number passed in the navigation arguments
        String mobile = ((MobileUpdateFragmentArgs)this.navArgsDelegate.getValue()).mobile;
        // A null mobile argument leaves the field empty.
        if (mobile != null) {
            TextInputEditText mobileInput = (TextInputEditText)this._$_findCachedViewById(R.id.edtMobileNumber);
            mobileInput.setText((CharSequence)mobile);
        }

    }

    @Override
    public void setOnClickListeners() {
        AppCompatButton updateButton = (AppCompatButton)this._$_findCachedViewById(R.id.btnUpdate);
        Intrinsics.checkNotNullExpressionValue(updateButton, "btnUpdate");
        final class UpdateClickAction extends Lambda implements Function1<View, Unit> {
            public final Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                MobileUpdateViewModel viewModel = MobileUpdateFragment.this.getViewModel();
                TextInputEditText mobileInput = (TextInputEditText)MobileUpdateFragment.this._$_findCachedViewById(R.id.edtMobileNumber);
                Intrinsics.checkNotNullExpressionValue(mobileInput, "edtMobileNumber");
                // The number is stripped of "+", normalized, then checked with isSaudiPhone. A
                // failing check emits InvalidMobile and sends nothing. Otherwise the update runs
                // in the view model's scope.
                String mobile = CommonUtils.CommonUtilsKt.removePlusSign(CommonUtils.CommonUtilsKt.textString(mobileInput));
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(mobile, "mobile");
                String normalized = CommonUtils.CommonUtilsKt.normalizePhone(mobile);
                if (!CommonUtils.CommonUtilsKt.isSaudiPhone(normalized)) {
                    // Written straight to the view model's event, so the observer shows the field
                    // error without a request.
                    viewModel.mutableState.setValue(MobileUpdateViewModel.UiState2.InvalidMobile.INSTANCE);
                } else {
                    CommonUtils.CommonUtilsKt.launch(ViewModelUtils.getViewModelScope(viewModel), null, null, new UpdatePhoneNumberBlock(viewModel, normalized, null), 3, null);
                }
                return Unit.INSTANCE;
            }

            UpdateClickAction() {
                super(1);
            }
        }

        CommonUtils.CommonUtilsKt.setOnClick((View)updateButton, (Function1)(new UpdateClickAction()));
        TextInputEditText mobileInput = (TextInputEditText)this._$_findCachedViewById(R.id.edtMobileNumber);
        // Both lookups return the same cached view.
        TextInputEditText watchedInput = (TextInputEditText)this._$_findCachedViewById(R.id.edtMobileNumber);
        Intrinsics.checkNotNullExpressionValue(watchedInput, "edtMobileNumber");
        mobileInput.addTextChangedListener(new PhonePatternWatcher((EditText)watchedInput, null, 2));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // The cache stays null if no view was ever looked up.
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    /**
     * Views are cached by id until onDestroyView. With no view yet, null is returned and nothing
     * is cached. An id not found is stored as null, so it is searched again on the next call.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View)this.cachedViews.get(id);
        View result;
        if (view == null) {
            view = this.getView();
            if (view == null) {
                result = (View)null;
                return result;
            }

            view = view.findViewById(id);
            HashMap cache = this.cachedViews;
            cache.put(id, view);
        }

        result = view;
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed, so a recreated view never returns views from the
        // old hierarchy.
        this._$_clearFindViewByIdCache();
    }
}
