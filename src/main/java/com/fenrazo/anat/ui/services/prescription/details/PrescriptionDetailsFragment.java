/*
 * Shows a prescription as swipeable pages: one general page followed by one page per drug, with a
 * "current/total" counter above them. onViewCreated reads the prescription from the navigation
 * arguments, then setupPager builds the toolbar, the pages and the counter. The share button asks
 * the view model for a PDF. observeUi turns the resulting states into a loading indicator, a send
 * intent for the PDF URI, or an error dialog with a retry action. Views found by ID are cached
 * until the view is destroyed.
 */
package com.fenrazo.anat.ui.services.prescription.details;

import app.core.CommonUtilsKt;
import app.core.DialogUtils;
import app.core.DetailsResultListener;
import app.core.ErrorRetryAction;
import app.core.FragmentListAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import app.core.LayoutHeaderBinding;
import androidx.navigation.NavArgsLazy;
import androidx.lifecycle.Observer;
import app.core.PageSelectedListener;
import kotlin.Pair;
import app.core.PdfDownloadCoroutineKt;
import app.core.PrescriptionDetailsBinding;
import app.core.PrescriptionDetailsFragmentArgs;
import app.core.PrescriptionProvider;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewpager2.widget.ViewPager2;

import com.fenrazo.anat.common.state.UiState;
import com.fenrazo.anat.domain.drugs.model.Drug;
import com.fenrazo.anat.domain.prescription.model.Prescription;
import com.fenrazo.anat.ui.services.prescription.details.drug_info.DrugDetailsFragment;
import com.fenrazo.anat.ui.services.prescription.details.general_info.GeneralDetailsFragment;
import com.fenrazo.practitioner.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

public final class PrescriptionDetailsFragment extends Hilt_PrescriptionDetailsFragment<PrescriptionDetailsBinding> {
    /**
     * Set in onViewCreated from the navigation arguments; later reads check it for null before
     * use.
     */
    public Prescription prescription;
    public FragmentListAdapter pagerAdapter;
    /**
     * The view model lives in this fragment's own ViewModelStore and is created the first time
     * getViewModel is called.
     */
    public final Lazy viewModelDelegate =
            FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PrescriptionDetailsViewModel.class),
                    new ViewModelStoreProvider(new FragmentProvider(this)), () -> this.getDefaultViewModelCreationExtras(), null);
    /**
     * Parses the navigation arguments the first time getValue is called, and throws if the
     * fragment has no arguments.
     */
    public final NavArgsLazy navArgsDelegate =
            new NavArgsLazy(Reflection.getOrCreateKotlinClass(PrescriptionDetailsFragmentArgs.class),
                    new ArgumentsProvider(this));

    /**
     * Zero-based page index. The counter shows START_PAGE + 1, so the first page displays as 1.
     */
    public static final int START_PAGE;

    static {
        START_PAGE = 0;
    }

    /**
     * Publishes the current prescription under key "prescription" to the listener for
     * "to_prescriptions_request_code"; a null prescription is still sent, as a null entry.
     */
    public static final void setPrescriptionResult(PrescriptionDetailsFragment fragment) {
        Pair[] pairs = new Pair[1];
        Prescription prescription = fragment.prescription;
        pairs[0] = new Pair<>("prescription", prescription);
        FragmentKt.setFragmentResult(fragment, "to_prescriptions_request_code", BundleKt.bundleOf(pairs));
    }

    /**
     * Returns the binding it used, or null without doing anything when there is no binding yet.
     */
    public final PrescriptionDetailsBinding setupPager() {
        PrescriptionDetailsBinding binding = (PrescriptionDetailsBinding) getBinding();

        if (binding != null) {
            CommonUtilsKt.setUpToolbar(binding.layoutHeaderApp.appBar, R.string.prescription_details, false, new Function0<Unit>() {
                public Unit invoke() {
                    int startPage = PrescriptionDetailsFragment.START_PAGE;
                    PrescriptionDetailsFragment.this.onBackPressed();
                    return Unit.INSTANCE;
                }
            });

            ViewPager2 viewPager = binding.vpDetails;
            FragmentListAdapter pagerAdapter = new FragmentListAdapter(this);
            viewPager.setAdapter(pagerAdapter);
            this.pagerAdapter = pagerAdapter;

            // ViewPager2 reports zero-based positions, so the callback adds one; on a pager with 3
            // pages, selecting position 2 shows "3/3".
            Function1<Integer, Unit> pageChangeAction = new Function1<Integer, Unit>() {
                public Unit invoke(Integer o) {
                    int position = o;
                    FragmentListAdapter adapter = PrescriptionDetailsFragment.this.pagerAdapter;

                    updatePageCounter(position + 1, adapter != null ? adapter.getItemCount() : null);
                    return Unit.INSTANCE;
                }
            };
            Intrinsics.checkNotNullParameter(viewPager, "$this$onPageChange");
            Intrinsics.checkNotNullParameter(pageChangeAction, "body");
            PageSelectedListener l = new PageSelectedListener(pageChangeAction);
            viewPager.registerOnPageChangeCallback(l);

            // If the prescription or its clone is null, no pages are added at all.
            if (pagerAdapter != null) {
                Prescription prescription = this.prescription;

                if (prescription != null) {
                    Prescription clone = prescription.getClone();

                    if (clone != null) {
                        Prescription prescription2 = clone;

                        Intrinsics.checkNotNullParameter(prescription2, "prescription");
                        // The general page receives the cloned prescription, so edits made there
                        // do not touch this fragment's field.
                        Fragment fragment = new GeneralDetailsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("prescription", prescription2);
                        fragment.setArguments(bundle);
                        // Called by the general page when a void succeeds, which lets this
                        // fragment react to that change.
                        PrescriptionProvider prescriptionProvider = new PrescriptionProvider(this);
                        Intrinsics.checkNotNullParameter(prescriptionProvider, "func");
                        ((GeneralDetailsFragment) fragment).setOnVoidSuccess(prescriptionProvider);
                        Intrinsics.checkNotNullParameter(fragment, "fragment");
                        pagerAdapter.fragments.add(fragment);
                        pagerAdapter.notifyDataSetChanged();

                        // Drug pages read the field again, not the clone, so they reflect the
                        // prescription currently held here.
                        prescription = this.prescription;

                        if (prescription != null) {
                            Iterable drugs = prescription.getDrugs();

                            if (drugs != null) {
                                // The list starts at the drug count, or at 10 when the drugs are
                                // an Iterable that is not a Collection.
                                ArrayList drugFragments = new ArrayList<>(
                                        CollectionsKt.collectionSizeOrDefault(drugs, 10)
                                );

                                for (Drug drug : (Iterable<Drug>) drugs) {
                                    Fragment drugFragment = new DrugDetailsFragment();
                                    Bundle drugBundle = new Bundle();
                                    drugBundle.putParcelable("drug", drug);

                                    drugFragment.setArguments(drugBundle);
                                    drugFragments.add(drugFragment);
                                }

                                // Drug pages go after the general page, in the order getDrugs
                                // returns them; notifying after each add refreshes the pager every
                                // time.
                                for (DrugDetailsFragment it : (ArrayList<DrugDetailsFragment>) drugFragments) {
                                    Intrinsics.checkNotNullParameter(it, "fragment");
                                    pagerAdapter.fragments.add(it);
                                    pagerAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }

            FragmentListAdapter adapter = this.pagerAdapter;

            // Shows the initial counter; a prescription with two drugs gives "1/3".
            updatePageCounter(PrescriptionDetailsFragment.START_PAGE + 1, (
                    adapter != null ? Integer.valueOf(adapter.getItemCount()) : null));
        }

        return binding;
    }

    public final void updatePageCounter(int page, Integer totalCount) {
        PrescriptionDetailsBinding binding = (PrescriptionDetailsBinding) getBinding();

        if (binding != null) {
            TextView textView = binding.tvIndicator;

            //noinspection ConstantConditions
            if (textView != null) {
                // Locale.ENGLISH keeps the digits Western Arabic whatever the device locale is; a
                // null total is printed as "null".
                textView.setText((CharSequence) String.format(Locale.ENGLISH, "%d/%d",
                        Arrays.copyOf(new Object[]{Integer.valueOf(page), totalCount}, 2)));
            }
        }
    }

    @Override
    public void observeUi() {
        // Observed with the view lifecycle, so no updates arrive after the view is destroyed.
        getViewModel().shareState.observe(getViewLifecycleOwner(),
                new Observer() {
            @Override
            public void onChanged(Object o) {
                UiState state = (UiState) o;
                // Every state update sets the loading indicator, turning it on only for Loading
                // and off for every other state.
                PrescriptionDetailsFragment.this.setLoading(state instanceof UiState.Loading, true);

                if (state instanceof UiState.Success) {
                    Context context = PrescriptionDetailsFragment.this.getContext();
                    Uri uri = (Uri) ((UiState.Success) state).getData();
                    Intrinsics.checkNotNullParameter(uri, "uri");

                    // Sends the PDF URI as a stream attachment that the receiving app may read. If
                    // the fragment is not attached, nothing is started.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.setType("application/pdf");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    if (context != null) {
                        context.startActivity(intent);
                    }
                } else if (state instanceof UiState.Error) {
                    // The retry action lets the user repeat the request from the error dialog.
                    DialogUtils.showErrorDialog(PrescriptionDetailsFragment.this,
                            ((UiState.Error) state).getError(), new ErrorRetryAction(PrescriptionDetailsFragment.this));
                }
            }
        });
    }

    @Override
    public PrescriptionDetailsBinding onBind(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Each lookup below records the ID it tried in id, so the exception names the first
        // required view that was missing.
        View root = inflater.inflate(R.layout.fragment_prescription_details,
                viewGroup, false);
        int id = R.id.layout_header_app;
        View layoutHeaderApp = root.findViewById(id);

        if (layoutHeaderApp != null) {
            LayoutHeaderBinding layoutHeader = LayoutHeaderBinding.bind(layoutHeaderApp);
            id = R.id.tv_indicator;

            TextView tvIndicator = root.findViewById(id);

            if (tvIndicator != null) {
                id = R.id.vp_details;

                ViewPager2 vpDetails = root.findViewById(id);

                if (vpDetails != null) {
                    return new PrescriptionDetailsBinding((ConstraintLayout) root,
                            layoutHeader, tvIndicator, vpDetails);
                }
            }
        }

        // Reached only when a required view is absent from the layout.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The arguments must be parsed before setupPager, which builds pages from this field.
        this.prescription =
                ((PrescriptionDetailsFragmentArgs) navArgsDelegate.getValue()).prescription;

        // Results sent to "to_details_request_key" are handled by DetailsResultListener for as
        // long as this fragment is registered.
        FragmentKt.setFragmentResultListener(this, "to_details_request_key",
                new DetailsResultListener(this));

        this.setupPager();
    }

    @Override
    public void setOnClickListeners() {
        // The lookup goes through the view cache below and fails with a null check if the layout
        // has no btnShare.
        ImageButton btnShare = (ImageButton) _$_findCachedViewById(R.id.btnShare);
        Intrinsics.checkNotNullExpressionValue(btnShare, "btnShare");

        CommonUtilsKt.show(btnShare);
        CommonUtilsKt.setOnClick(btnShare, new Function1<View, Unit>() {
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");

                PrescriptionDetailsViewModel viewModel = PrescriptionDetailsFragment.this.getViewModel();
                Prescription prescription = PrescriptionDetailsFragment.this.prescription;
                // The ID may be null when no prescription was loaded; the outcome arrives later
                // through shareState in observeUi.
                String prescriptionId = prescription != null ? prescription.getId() : null;

                PdfDownloadCoroutineKt.sharePrescriptionPdf(viewModel, prescriptionId);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public PrescriptionDetailsViewModel getViewModel() {
        return (PrescriptionDetailsViewModel) viewModelDelegate.getValue();
    }

    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap<Object, Object> cachedViews = this._$_findViewCache;

        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // The cache map is created on first use.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }

        View cachedView = (View) this._$_findViewCache.get(Integer.valueOf(i));

        // Views that are cached as null, or not yet cached, are looked up again on each call.
        if (cachedView == null) {
            View view = this.getView();

            // Without a view hierarchy nothing is cached and the method returns null.
            if (view == null) {
                return null;
            }

            cachedView = view.findViewById(i);

            this._$_findViewCache.put(Integer.valueOf(i), cachedView);
        }

        return cachedView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache here stops the next view hierarchy from getting views that belong to
        // the destroyed one.
        _$_clearFindViewByIdCache();
    }
}
