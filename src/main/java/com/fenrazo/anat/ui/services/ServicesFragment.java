/*
 * Shows the services screen: a toolbar with a menu button, and a prescriptions row revealed by a
 * ShowPrescriptions event. ServicesViewModel is kept in the back stack entry of the nav_main graph
 * and built with the injected viewModelFactory, so it outlives this fragment while that graph
 * stays on the back stack. observeUi turns view model events into showing the row or navigating,
 * and tapping the row calls onEpsClick. onViewCreated asks the view model to check the row's
 * visibility.
 */
package com.fenrazo.anat.ui.services;

import app.core.CommonUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.core.Helpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import app.core.LayoutHeaderBinding;
import app.core.MenuClickLambda;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Reflection;
import app.core.ServicesBinding;
import app.core.ServicesViewModel;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavBackStackEntry;
import kotlin.LazyKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrazo.anat.ui.widget.dots.DotsLinearLayout;
import com.fenrazo.practitioner.R;

import java.util.HashMap;

public final class ServicesFragment extends Hilt_ServicesFragment<ServicesBinding> {
    public static final int DEFAULT_VALUE = 0;
    public HashMap _$_findViewCache;
    /**
     * Must be set before the view model is first read, because the constructor's factory producer
     * throws UninitializedPropertyAccessException while it is null.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Built in the constructor; resolving it needs the nav_main back stack entry and the injected
     * factory.
     */
    public final Lazy viewModel$delegate;

    @Override
    public ServicesBinding onBind(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        android.view.View root = inflater.inflate(R.layout.fragment_services, container, false);
        // missingId follows each lookup, so the exception names the first required view not found.
        // For example, a missing tv_more_services leaves missingId at R.id.tv_more_services.
        int missingId = R.id.iv_eprescriptions;
        ImageView ivEprescriptions = (ImageView) root.findViewById(R.id.iv_eprescriptions);
        if (ivEprescriptions != null) {
            missingId = R.id.layout_header_app;
            android.view.View headerView = root.findViewById(R.id.layout_header_app);
            if (headerView != null) {
                LayoutHeaderBinding header = LayoutHeaderBinding.bind(headerView);
                missingId = R.id.llPrescriptions;
                LinearLayout llPrescriptions = (LinearLayout) root.findViewById(R.id.llPrescriptions);
                if (llPrescriptions != null) {
                    // The root must be a LinearLayout; it is passed to the binding twice, as the
                    // root and as a second field.
                    LinearLayout rootLayout = (LinearLayout) root;
                    missingId = R.id.tv_eprescriptions;
                    TextView tvEprescriptions = (TextView) root.findViewById(R.id.tv_eprescriptions);
                    if (tvEprescriptions != null) {
                        missingId = R.id.tv_more_services;
                        TextView tvMoreServices = (TextView) root.findViewById(R.id.tv_more_services);
                        if (tvMoreServices != null) {
                            ServicesBinding servicesBinding = new ServicesBinding(rootLayout, ivEprescriptions, header, llPrescriptions, rootLayout, tvEprescriptions, tvMoreServices);
                            Intrinsics.checkNotNullExpressionValue(servicesBinding, "FragmentServicesBinding.…flater, container, false)");
                            return servicesBinding;
                        }
                    }
                }
            }
        }

        // Reached only when one of the five required views is missing.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ViewBinding setupViews() {
        ServicesBinding binding = (ServicesBinding)this.getBinding();
        if (binding != null) {
            LayoutHeaderBinding header = binding.layoutHeaderApp;
            DotsLinearLayout appBar = header.appBar;
            Intrinsics.checkNotNullExpressionValue(appBar, "appBar");
            // The title is the services string, the flag is true, and there is no back callback.
            CommonUtilsKt.setUpToolbar(appBar, R.string.services, true, null);
            ImageButton menuButton = header.btnMenu;
            Intrinsics.checkNotNullExpressionValue(menuButton, "btnMenu");
            // The menu button is made visible here, and its taps go to a MenuClickLambda for this
            // fragment.
            CommonUtilsKt.show(menuButton);
            CommonUtilsKt.setOnClick(menuButton, new MenuClickLambda(this));
        }

        return binding;
    }

    @Override
    public void observeUi() {

        // Observing with the view lifecycle owner ties delivery to the current view, so events
        // after onDestroyView are not applied.
        getViewModel().state.observe(getViewLifecycleOwner(), new Observer() {

            @Override
            public void onChanged(Object o) {
                ServicesViewModel.Event event = (ServicesViewModel.Event) o;
                // Three event types are handled; any other event is ignored.
                if (event instanceof ServicesViewModel.Event.ShowPrescriptions) {
                    // Showing the row is skipped when there is no binding.
                    ServicesBinding binding = (ServicesBinding) ServicesFragment.this.getBinding();
                    if (binding != null) {
                        LinearLayout linearLayout = binding.llPrescriptions;
                        if (linearLayout != null) {
                            CommonUtilsKt.show(linearLayout);
                        }
                    }
                } else if (event instanceof ServicesViewModel.Event.NavigateToLicenseExpiration) {
                    int defaultValue = ServicesFragment.DEFAULT_VALUE;
                    // Both navigations pass null arguments.
                    Helpers.navigateTo(ServicesFragment.this.getNavController(), R.id.action_to_licenseExpirationFragment, null);
                } else if (event instanceof ServicesViewModel.Event.NavigateToEps) {
                    int defaultValue = ServicesFragment.DEFAULT_VALUE;
                    Helpers.navigateTo(ServicesFragment.this.getNavController(), R.id.action_prescriptionServiceFargment_to_navEps, null);

                }
            }
        });
    }

    /**
     * Only the prescriptions row gets a click handler here; the menu button is wired in
     * setupViews.
     */
    @Override
    public void setOnClickListeners() {
        ServicesBinding binding = (ServicesBinding) getBinding();
        if (binding != null) {
            LinearLayout linearLayout = binding.llPrescriptions;
            if (linearLayout != null) {
                // A one-argument Kotlin function object that forwards a tap on the row to the view
                // model.
                final class PrescriptionsClickListener extends Lambda<Unit> implements Function1<View, Unit> {
                    @Override
                    public Unit invoke(View clicked) {
                        Intrinsics.checkParameterIsNotNull(clicked, "it");
                        ServicesViewModel viewModel = ServicesFragment.this.getViewModel();
                        // The fragment does not navigate here; in this class, navigation happens
                        // only in observeUi in response to events.
                        viewModel.onEpsClick();
                        return Unit.INSTANCE;
                    }

                    public PrescriptionsClickListener() {
                        super(1);
                    }
                }
                CommonUtilsKt.setOnClick(linearLayout, new PrescriptionsClickListener());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ServicesViewModel viewModel = this.getViewModel();
        // Runs after super.onViewCreated on every view creation, so the row's visibility is
        // checked again each time the view is rebuilt.
        viewModel.checkEpsVisibility();

    }

    @Override
    public ServicesViewModel getViewModel() {
        Lazy delegate = this.viewModel$delegate;
        // The first call resolves the lazy: it finds the nav_main entry, then gets the view model
        // from that entry's store using its creation extras and the injected factory.
        return (ServicesViewModel) delegate.getValue();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The cache map is created on the first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        // A null result, whether cached or not, leads to a new findViewById, so an absent id is
        // searched again on each call.
        if (view == null) {
            View root = this.getView();
            // Without a view there is nothing to search, so this returns null and caches nothing.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears views of the destroyed hierarchy, so they are not handed out once a new view
        // exists.
        this._$_clearFindViewByIdCache();
    }

    public ServicesFragment() {
        // Supplies the injected factory; the view model is scoped to the main nav graph
        final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            @Override
            public ViewModelProvider.Factory invoke() {
                // Throws if injection has not run yet; injection happens in
                // Hilt_ServicesFragment's attach path, so the view model cannot be read before
                // onAttach.
                ViewModelProvider.Factory factory = ServicesFragment.this.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                    throw null;
                }
                return factory;
            }

            public ViewModelFactoryProvider() {
                super(0);
            }
        }
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider();
        // One lazy feeds the store, the extras and the factory fallback, so the nav_main entry is
        // looked up at most once.
        Lazy backStackEntry = LazyKt.lazy(new NavGraphOwnerProvider(this, R.id.nav_main));
        BackStackStoreProvider storeProducer = new BackStackStoreProvider(backStackEntry);
        // BackStackFactoryProvider never falls back to the entry's default factory here, because
        // factoryProducer either returns a non-null factory or throws.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ServicesViewModel.class), storeProducer, () -> ((NavBackStackEntry) backStackEntry.getValue()).getDefaultViewModelCreationExtras(), new BackStackFactoryProvider(factoryProducer, backStackEntry));
    }
}
