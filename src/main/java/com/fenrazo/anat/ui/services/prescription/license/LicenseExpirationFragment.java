/*
 * Screen that shows a practitioner's license status and lets the user refresh the license. The
 * constructor sets up a lazy LicenseExpirationViewModel stored in this fragment's own
 * ViewModelStore. onBind inflates the layout into a binding, setupViews sets the toolbar, and
 * setOnClickListeners routes the refresh button to the view model. observeUi then follows two
 * streams: state drives the loading indicator and shows the practitioner or an error dialog, and
 * message reports the refresh result in a dialog. A small id-to-view cache serves lookups and is
 * emptied when the view is destroyed.
 */
package com.fenrazo.anat.ui.services.prescription.license;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import app.core.CommonUtilsKt;
import app.core.DialogUtils;
import app.core.FragmentLicenseExpirationBinding;
import app.core.LayoutHeaderBinding;
import app.core.PractitionerErrorAction;
import app.core.ToolbarBackAction;

import com.fenrazo.anat.common.state.UiState;
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo;
import com.fenrazo.anat.ui.widget.dots.DotsLinearLayout;
import com.fenrazo.anat.ui.widget.image.OutputCountdown;
import com.fenrazo.practitioner.R;

import java.util.HashMap;
import java.util.Objects;

public final class LicenseExpirationFragment extends Hilt_LicenseExpirationFragment<FragmentLicenseExpirationBinding> {
    /**
     * Always 0, set in the static block; showContent passes it as the first argument of the
     * countdown view's updateValue.
     */
    public static final int ZERO_INDEX;
    /**
     * View cache keyed by id, created on first lookup and cleared in onDestroyView.
     */
    public HashMap _$_findViewCache;
    public final Lazy viewModel$delegate;

    public LicenseExpirationFragment() {
        FragmentProvider licenseExpirationFragment;
        licenseExpirationFragment = new FragmentProvider(this);
        // FragmentProvider makes this fragment the store owner, so the view model lives in this
        // fragment's ViewModelStore. The creation extras come from the fragment. The null factory
        // producer makes the lazy use getDefaultViewModelProviderFactory, which the Hilt base
        // class supplies.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LicenseExpirationViewModel.class), new ViewModelStoreProvider(licenseExpirationFragment), () -> this.getDefaultViewModelCreationExtras(), null);
    }

    @Override
    public LicenseExpirationViewModel getViewModel() {
        // The first call creates or fetches the view model from the store, and later calls return
        // the same instance held by the lazy.
        return (LicenseExpirationViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, cached views from the destroyed hierarchy would be returned after the view
        // is recreated.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void observeUi() {
        // Both observers use the view's lifecycle owner, so they stop receiving updates once the
        // view is destroyed.
        getViewModel().state.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                UiState it = (UiState) o;
                LicenseExpirationFragment licenseExpirationFragment = LicenseExpirationFragment.this;
                // Loading turns the indicator on, and any other state turns it off before the
                // branches below run.
                licenseExpirationFragment.setLoading(it instanceof UiState.Loading, true);
                if (it instanceof UiState.Success) {
                    licenseExpirationFragment.showContent((FullPractitionerInfo) ((UiState.Success) it).getData());
                } else if (it instanceof UiState.Error) {
                    // A failed practitioner load opens an error dialog whose action is a
                    // PractitionerErrorAction bound to this fragment.
                    DialogUtils.showErrorDialog(licenseExpirationFragment, ((UiState.Error) it).getError(), new PractitionerErrorAction(licenseExpirationFragment));
                }
            }
        });
        getViewModel().message.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                UiState it = (UiState) o;
                LicenseExpirationFragment licenseExpirationFragment = LicenseExpirationFragment.this;
                licenseExpirationFragment.setLoading(it instanceof UiState.Loading, true);
                if (it instanceof UiState.Success) {
                    LicenseExpirationFragment licenseExpirationFragment2 = LicenseExpirationFragment.this;
                    // The dialog text is license_refresh_success formatted with the string carried
                    // by the Success state.
                    DialogUtils.showSuccessDialog(licenseExpirationFragment2, licenseExpirationFragment2.getString(R.string.license_refresh_success, ((UiState.Success) it).getData()), null);
                } else if (it instanceof UiState.Error) {
                    // A refresh error shows an error dialog whose action does nothing.
                    DialogUtils.showErrorDialog(LicenseExpirationFragment.this, ((UiState.Error) it).getError(), () -> { });
                }
            }
        });
    }

    private void showContent(FullPractitionerInfo fullPractitionerInfo) {
        int i = ZERO_INDEX;
        FragmentLicenseExpirationBinding fragmentLicenseExpirationBinding = (FragmentLicenseExpirationBinding) getBinding();
        // Nothing changes when there is no binding or the practitioner is null.
        if (fragmentLicenseExpirationBinding != null) {
            FullPractitionerInfo practitioner = fullPractitionerInfo;
            if (practitioner != null) {
                fragmentLicenseExpirationBinding.licenseView.updateValue(i, 1.0d);
                TextView txtRefreshWarning = fragmentLicenseExpirationBinding.txtRefreshWarning;
                Intrinsics.checkNotNullExpressionValue(txtRefreshWarning, "txtRefreshWarning");
                // 8 is View.GONE and 0 is View.VISIBLE, so the warning hides when refresh is
                // enabled and shows when it is not.
                txtRefreshWarning.setVisibility(practitioner.isLicenseRefreshEnabled() ? 8 : 0);
                TextView btnRefresh = fragmentLicenseExpirationBinding.btnRefresh;
                // The button's enabled state and its text and drawable all follow the same flag.
                btnRefresh.setEnabled(practitioner.isLicenseRefreshEnabled());
                CommonUtilsKt.setTextAndDrawableEnabled(btnRefresh, practitioner.isLicenseRefreshEnabled());
            }
        }
    }

    @Override
    public FragmentLicenseExpirationBinding onBind(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_license_expiration, viewGroup, false);
        // id always holds the view looked up last, so when a lookup returns null the exception
        // below names that view. For example, if days_left is missing, the chain stops there with
        // id equal to R.id.days_left.
        int id = R.id.btn_refresh;
        TextView btnRefresh = (TextView) view.findViewById(R.id.btn_refresh);
        if (btnRefresh != null) {
            id = R.id.days_left;
            TextView daysLeft = (TextView) view.findViewById(R.id.days_left);
            if (daysLeft != null) {
                id = R.id.layout_header_app;
                View headerView = view.findViewById(R.id.layout_header_app);
                if (headerView != null) {
                    // The header is an included layout, so it gets its own LayoutHeaderBinding
                    // rather than a single view.
                    LayoutHeaderBinding layoutHeaderApp = LayoutHeaderBinding.bind(headerView);
                    id = R.id.license_view;
                    OutputCountdown licenseView = (OutputCountdown) view.findViewById(R.id.license_view);
                    if (licenseView != null) {
                        id = R.id.message;
                        TextView message = (TextView) view.findViewById(R.id.message);
                        if (message != null) {
                            id = R.id.title_text;
                            TextView titleText = (TextView) view.findViewById(R.id.title_text);
                            if (titleText != null) {
                                id = R.id.txt_refresh_warning;
                                TextView txtRefreshWarning = (TextView) view.findViewById(R.id.txt_refresh_warning);
                                if (txtRefreshWarning != null) {
                                    // The root view is cast to ConstraintLayout, so the layout's
                                    // root must be one.
                                    FragmentLicenseExpirationBinding inflate = new FragmentLicenseExpirationBinding((ConstraintLayout) view, btnRefresh, daysLeft, layoutHeaderApp, licenseView, message, titleText, txtRefreshWarning);
                                    Intrinsics.checkNotNullExpressionValue(inflate, "FragmentLicenseExpiratio\u2026flater, container, false)");
                                    return inflate;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the message carries that view's resource
        // name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaves the screen only for request code 1001 with RESULT_OK; every other result is
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            onBackPressed();
        }
    }

    @Override
    public void setOnClickListeners() {
        FragmentLicenseExpirationBinding fragmentLicenseExpirationBinding = (FragmentLicenseExpirationBinding) getBinding();
        // Without a binding, no listener is set.
        if (fragmentLicenseExpirationBinding != null) {
            TextView btnRefresh = fragmentLicenseExpirationBinding.btnRefresh;
            if (btnRefresh != null) {
                // Starts the license refresh on the view model's IO dispatcher.
                final class RefreshClickAction extends Lambda<Unit> implements Function1<View, Unit> {
                    @Override
                    public Unit invoke(View it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        LicenseExpirationViewModel viewModel = LicenseExpirationFragment.this.getViewModel();
                        // Throws NullPointerException if the lazy yields null, before
                        // refreshLicense is reached.
                        Objects.requireNonNull(viewModel);
                        viewModel.refreshLicense();
                        return Unit.INSTANCE;
                    }

                    public RefreshClickAction() {
                        super(1);
                    }
                }
                // The listener is set through CommonUtilsKt.setOnClick, which receives the action
                // as a Kotlin function.
                CommonUtilsKt.setOnClick(btnRefresh, new RefreshClickAction());
            }
        }
    }

    @Override
    public FragmentLicenseExpirationBinding setupViews() {
        FragmentLicenseExpirationBinding fragmentLicenseExpirationBinding = (FragmentLicenseExpirationBinding) getBinding();
        if (fragmentLicenseExpirationBinding != null) {
            DotsLinearLayout dotsLinearLayout = fragmentLicenseExpirationBinding.layoutHeaderApp.appBar;
            Intrinsics.checkNotNullExpressionValue(dotsLinearLayout, "layoutHeaderApp.appBar");
            // The toolbar shows title_e_prescription, and its back action is a ToolbarBackAction
            // bound to this fragment.
            CommonUtilsKt.setUpToolbar(dotsLinearLayout, R.string.title_e_prescription, false, new ToolbarBackAction(this));
            return fragmentLicenseExpirationBinding;
        }
        // Returns null without touching the toolbar when there is no binding.
        return null;
    }

    static {
        ZERO_INDEX = 0;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // The map is created on first use, so a fragment that never looks up views never allocates
        // it.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // With no view yet, the method returns null without caching, so a later call after the
        // view exists looks the id up again.
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        // A null result from findViewById is stored too, but the check above treats a stored null
        // as a miss and repeats the lookup.
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
