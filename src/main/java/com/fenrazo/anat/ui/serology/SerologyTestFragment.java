/*
 * Shows a refreshable list of serology results with a header toolbar, a placeholder for empty
 * data, and a footer row while more items load. onBind inflates and checks the layout, setupViews
 * configures the toolbar, list and pull-to-refresh, and observeUi maps each UiState from
 * SerologyTestViewModel onto those views. The adapter is created in setupViews and read by the
 * observer, so setupViews must run before the first state is delivered, or the observer throws.
 * The view model is resolved lazily from this fragment's own store on the first getViewModel call.
 */
package com.fenrazo.anat.ui.serology;

import app.core.BackButtonLambda;
import app.core.BaseDiffListAdapter;
import app.core.CommonUtilsKt;
import app.core.DialogUtils;
import app.core.ErrorRetryLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import app.core.LayoutHeaderBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Reflection;
import app.core.RefreshLambda;
import app.core.SerologyItemDecoration;
import app.core.SerologyTestBinding;
import app.core.SerologyResultsAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenrazo.anat.common.state.UiState;
import com.fenrazo.anat.ui.widget.dots.DotsLinearLayout;
import com.fenrazo.practitioner.R;

import java.util.HashMap;
import java.util.List;

public final class SerologyTestFragment extends Hilt_SerologyTestFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned in setupViews; the observer in observeUi throws
     * UninitializedPropertyAccessException if it is still null when a state arrives.
     */
    public SerologyResultsAdapter serologyTestAdapter;
    /**
     * Maps view ids to views already looked up; it is created on the first lookup and cleared when
     * the view is destroyed.
     */
    public HashMap _$_findViewCache;
    /**
     * Resolves SerologyTestViewModel on the first getValue; the constructor chooses its store,
     * creation extras and factory.
     */
    public final Lazy viewModel$delegate;

    @Override
    public ViewBinding onBind(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_serology_test, container, false);
        // missingId follows each lookup, so the exception below names the first required view not
        // found. For example, if the placeholder lookup returns null, missingId is still
        // R.id.placeholder when control falls through.
        int missingId = R.id.layout_header_app;
        View headerView = root.findViewById(R.id.layout_header_app);
        if (headerView != null) {
            LayoutHeaderBinding header = LayoutHeaderBinding.bind(headerView);
            missingId = R.id.placeholder;
            TextView placeholder = (TextView)root.findViewById(R.id.placeholder);
            if (placeholder != null) {
                missingId = R.id.rv_serology_results;
                RecyclerView results = (RecyclerView)root.findViewById(R.id.rv_serology_results);
                if (results != null) {
                    missingId = R.id.swipe_refresh_layout;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)root.findViewById(R.id.swipe_refresh_layout);
                    if (swipeRefreshLayout != null) {
                        // The root view must be a ConstraintLayout, or this cast throws.
                        SerologyTestBinding serologyBinding = new SerologyTestBinding((ConstraintLayout)root, header, placeholder, results, swipeRefreshLayout);
                        Intrinsics.checkNotNullExpressionValue(serologyBinding, "FragmentSerologyTestBind…flater, container, false)");
                        return serologyBinding;
                    }
                }
            }
        }

        // Reached only when a required view is absent; the thrown message ends with that id's
        // resource name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ViewBinding setupViews() {
        // When no binding exists yet, this returns null without touching any view.
        SerologyTestBinding binding = (SerologyTestBinding)this.getBinding();
        if (binding != null) {
            DotsLinearLayout appBar = binding.layoutHeaderApp.appBar;
            Intrinsics.checkNotNullExpressionValue(appBar, "layoutHeaderApp.appBar");
            // The toolbar gets the serology title, false for its flag, and a back-button callback
            // bound to this fragment.
            CommonUtilsKt.setUpToolbar(appBar, R.string.serology_test_title, false, new BackButtonLambda(this));
            SerologyTestBinding currentBinding = (SerologyTestBinding)this.getBinding();
            if (currentBinding != null) {
                RecyclerView recyclerView = currentBinding.rvSerologyResults;
                if (recyclerView != null) {
                    Context context = recyclerView.getContext();
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    // observeUi reads this field, so the adapter must exist before the first state
                    // is observed.
                    this.serologyTestAdapter = new SerologyResultsAdapter();
                    recyclerView.setAdapter(this.serologyTestAdapter);
                    Context decorationContext = recyclerView.getContext();
                    Intrinsics.checkNotNullExpressionValue(decorationContext, "context");
                    recyclerView.addItemDecoration(new SerologyItemDecoration(decorationContext));
                }
            }

            SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefreshLayout;
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipeRefreshLayout");
            // The refresh callback runs in this fragment's lifecycle scope and calls back into the
            // fragment through RefreshLambda.
            CommonUtilsKt.onRefresh(swipeRefreshLayout, LifecycleOwnerKt.getLifecycleScope(this), new RefreshLambda(this));
        } else {
            binding = null;
        }

        return binding;
    }

    @Override
    public void observeUi() {
        // Observing with the view lifecycle owner stops delivery once the view is destroyed.
        this.getViewModel().getState().observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                UiState state = (UiState)value;
                SerologyTestBinding binding = (SerologyTestBinding)SerologyTestFragment.this.getBinding();
                if (binding != null) {
                    SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefreshLayout;
                    Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipeRefreshLayout");
                    // The spinner shows only for Loading; every other state turns it off.
                    swipeRefreshLayout.setRefreshing(state instanceof UiState.Loading);
                    RecyclerView results = binding.rvSerologyResults;
                    Intrinsics.checkNotNullExpressionValue(results, "rvSerologyResults");
                    // 0 and 8 are View.VISIBLE and View.GONE. The list is shown for Success and
                    // LoadMore and hidden for any other state, such as Loading or Empty.
                    results.setVisibility(state instanceof UiState.Success || state instanceof UiState.LoadMore ? 0 : 8);
                    SerologyResultsAdapter adapter = SerologyTestFragment.this.serologyTestAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("serologyTestAdapter");
                        throw null;
                    }

                    // Adds or removes the trailing loading row
                    if (state instanceof UiState.LoadMore) {
                        // The hasFooter flag keeps insert and remove notifications paired.
                        // Repeated LoadMore states insert the footer only once, and the first
                        // later state of any other kind removes it once.
                        if (!adapter.hasFooter) {
                            adapter.hasFooter = true;
                            int itemCount = adapter.getItemCount();
                            adapter.notifyItemInserted(itemCount);
                        }
                    } else if (adapter.hasFooter) {
                        adapter.hasFooter = false;
                        int itemCount = adapter.getItemCount();
                        adapter.notifyItemRemoved(itemCount);
                    }
                    TextView placeholder = binding.placeholder;
                    Intrinsics.checkNotNullExpressionValue(placeholder, "placeholder");
                    // The placeholder appears only for Empty. Tracing Empty through the lines
                    // above, the spinner is off and the list is gone, so the placeholder is the
                    // only one of these views shown.
                    placeholder.setVisibility(state instanceof UiState.Empty ? 0 : 8);
                }

                // This part does not depend on the binding: Success hands its data to the adapter
                // and Error opens a dialog, even when the binding is null.
                if (state instanceof UiState.Success) {
                    BaseDiffListAdapter listAdapter = SerologyTestFragment.this.serologyTestAdapter;
                    if (listAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("serologyTestAdapter");
                        throw null;
                    }

                    // The Success payload must be a List, or this cast throws.
                    listAdapter.submitList((List)((UiState.Success)state).getData());
                } else if (state instanceof UiState.Error) {
                    // Each press of the dialog's retry action builds a new ErrorRetryLambda for
                    // this fragment and invokes it.
                    DialogUtils.showErrorDialog(SerologyTestFragment.this, ((UiState.Error)state).getError(), () -> new ErrorRetryLambda(SerologyTestFragment.this).invoke());
                }

            }
        });
    }

    /**
     * Left empty: the only user actions wired here are the toolbar back button and
     * pull-to-refresh, both set up in setupViews.
     */
    @Override
    public void setOnClickListeners() {
    }

    @Override
    public SerologyTestViewModel getViewModel() {
        // The first call creates or fetches the view model; later calls return the same instance.
        Lazy delegate = this.viewModel$delegate;
        return (SerologyTestViewModel)delegate.getValue();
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
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        // A null result triggers a fresh findViewById, whether or not null was cached, so ids that
        // were absent are looked up again on each call.
        if (view == null) {
            View root = this.getView();
            // Returns null while the fragment has no view, and nothing is cached in that case.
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
        // Cached views belong to the old hierarchy, so they are dropped here and are not returned
        // after the view is recreated.
        this._$_clearFindViewByIdCache();
    }

    public SerologyTestFragment() {
        // The owner producer returns this fragment, so the view model lives in the fragment's own
        // ViewModelStore.
        FragmentProvider ownerProducer = new FragmentProvider(this);
        // A null factory producer makes the lazy use getDefaultViewModelProviderFactory, which the
        // Hilt base class overrides. Nothing is created until getViewModel is first called.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SerologyTestViewModel.class), new ViewModelStoreProvider(ownerProducer), () -> this.getDefaultViewModelCreationExtras(), null);
    }
}
