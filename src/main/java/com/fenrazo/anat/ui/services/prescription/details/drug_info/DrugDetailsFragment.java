/*
 * Shows one prescribed drug, passed in the fragment arguments under "drug", as read-only labelled
 * fields. onBind inflates the layout and collects every required child into a binding, and fails
 * naming the first absent view. onViewCreated then copies the drug's name, dose, route, frequency,
 * duration, PRN flag, indications and instructions into those fields. The ViewModel is fetched
 * lazily from this fragment's own ViewModelStore through FragmentSupplier and
 * ViewModelStoreSupplier. A small id-to-view cache serves lookups until onDestroyView empties it.
 */
package com.fenrazo.anat.ui.services.prescription.details.drug_info;

import app.core.FragmentDrugDetailsBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.fenrazo.anat.common.base.fragment.BaseViewModel;
import com.fenrazo.anat.domain.drugs.model.Drug;
import com.fenrazo.anat.domain.prescription.mapper.PrescriptionMapperKt;
import com.fenrazo.anat.ui.widget.OutputLabeled;
import com.fenrazo.practitioner.R;

import java.util.HashMap;

public final class DrugDetailsFragment extends Hilt_DrugDetailsFragment<FragmentDrugDetailsBinding> {

    // Cache of views looked up by id, cleared when the view is destroyed
    public HashMap findViewCache;

    /**
     * Built on the first getViewModel call and kept afterwards. Because the store comes from this
     * fragment, the ViewModel is scoped to it. Passing null as the factory producer makes the lazy
     * use getDefaultViewModelProviderFactory, which the parent class hands to Hilt.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DrugDetailsViewModel.class), new ViewModelStoreSupplier(new FragmentSupplier(this)), () -> this.getDefaultViewModelCreationExtras(), null);

    @Override
    public FragmentDrugDetailsBinding onBind(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the container only supplies layout parameters and the returned
        // root is not yet added to it.
        View view = inflater.inflate(R.layout.fragment_drug_details, container, false);
        // missingId is moved forward before each lookup, so when a lookup returns null it already
        // holds that view's id. For example, if tv_dose is absent, the chain stops there and the
        // exception names tv_dose rather than any later view.
        int missingId = R.id.drug_info_title;
        TextView drugInfoTitle = view.findViewById(R.id.drug_info_title);
        if (drugInfoTitle != null) {
            missingId = R.id.pnl_drug_info;
            LinearLayout pnlDrugInfo = view.findViewById(R.id.pnl_drug_info);
            if (pnlDrugInfo != null) {
                missingId = R.id.tv_dose;
                OutputLabeled tvDose = view.findViewById(R.id.tv_dose);
                if (tvDose != null) {
                    missingId = R.id.tv_duration;
                    OutputLabeled tvDuration = view.findViewById(R.id.tv_duration);
                    if (tvDuration != null) {
                        missingId = R.id.tv_frequency;
                        OutputLabeled tvFrequency = view.findViewById(R.id.tv_frequency);
                        if (tvFrequency != null) {
                            missingId = R.id.tv_indications;
                            OutputLabeled tvIndications = view.findViewById(R.id.tv_indications);
                            if (tvIndications != null) {
                                missingId = R.id.tv_instructions;
                                OutputLabeled tvInstructions = view.findViewById(R.id.tv_instructions);
                                if (tvInstructions != null) {
                                    missingId = R.id.tv_name;
                                    OutputLabeled tvName = view.findViewById(R.id.tv_name);
                                    if (tvName != null) {
                                        missingId = R.id.tv_prn;
                                        OutputLabeled tvPrn = view.findViewById(R.id.tv_prn);
                                        if (tvPrn != null) {
                                            missingId = R.id.tv_route;
                                            OutputLabeled tvRoute = view.findViewById(R.id.tv_route);
                                            if (tvRoute != null) {
                                                // The layout root must be a NestedScrollView, or
                                                // this cast throws ClassCastException before any
                                                // binding is returned.
                                                FragmentDrugDetailsBinding binding = new FragmentDrugDetailsBinding((NestedScrollView) view, drugInfoTitle, pnlDrugInfo, tvDose, tvDuration, tvFrequency, tvIndications, tvInstructions, tvName, tvPrn, tvRoute);
                                                Intrinsics.checkNotNullExpressionValue(binding, "FragmentDrugDetailsBindi\u2026flater, container, false)");
                                                return binding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public BaseViewModel getViewModel() {
        Lazy lazy = this.viewModelLazy;
        // Lazy.getValue creates the DrugDetailsViewModel on the first call and returns that same
        // instance afterwards.
        return (DrugDetailsViewModel) lazy.getValue();
    }

    @Override
    public void observeUi() {
    }

    @Override
    public void setOnClickListeners() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each guard below fails quietly. With no arguments, no "drug" entry or no binding, every
        // field keeps its layout default and nothing is thrown.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            Drug drug = (Drug) arguments.getParcelable("drug");
            if (drug != null) {
                FragmentDrugDetailsBinding binding = (FragmentDrugDetailsBinding) this.getBinding();
                if (binding != null) {
                    boolean prn = false;
                    OutputLabeled label = binding.tvName;
                    Intrinsics.checkNotNullExpressionValue(label, "tvName");
                    label.setText(drug.getDisplayName());
                    label = binding.tvDose;
                    Intrinsics.checkNotNullExpressionValue(label, "tvDose");
                    label.setText(drug.getFormattedDose());
                    label = binding.tvRoute;
                    Intrinsics.checkNotNullExpressionValue(label, "tvRoute");
                    label.setText(drug.getRouteOfAdministration());
                    label = binding.tvFrequency;
                    Intrinsics.checkNotNullExpressionValue(label, "tvFrequency");
                    label.setText(drug.getFrequency());
                    label = binding.tvDuration;
                    Intrinsics.checkNotNullExpressionValue(label, "tvDuration");
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached. It goes through the overridden getContext, so getDuration receives
                    // the FragmentContextWrapper made during injection.
                    Context context = this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    label.setText(PrescriptionMapperKt.getDuration(drug, context));
                    label = binding.tvPrn;
                    Intrinsics.checkNotNullExpressionValue(label, "tvPrn");
                    // The PRN flag is shown as a localized yes or no string, not a boolean; for
                    // example, isPrn() true selects R.string.has_prn_yes.
                    if (drug.isPrn()) {
                        prn = true;
                    }

                    String prnText = this.getString(prn ? R.string.has_prn_yes : R.string.has_prn_no);
                    label.setText(prnText);
                    String indications = drug.getIndications();
                    label = binding.tvIndications;
                    Intrinsics.checkNotNullExpressionValue(label, "tvIndications");
                    label.setText(indications);
                    String instructions = drug.getInstructions();
                    // Only non-null instructions are written, so a null leaves tv_instructions
                    // with its layout text. Indications, in contrast, are set unconditionally.
                    if (instructions != null) {
                        label = binding.tvInstructions;
                        Intrinsics.checkNotNullExpressionValue(label, "tvInstructions");
                        label.setText(instructions);
                    }
                }
            }

        }

    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = (View) findViewCache.get(id);
        // A missing entry and a cached null look the same here, so an id that is absent from the
        // layout is searched again on every call.
        if (view == null) {
            View root = getView();
            // With no root view, before the view exists or after it is destroyed, the method
            // returns null and caches nothing.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView keeps views from the old hierarchy from being
        // returned once a new view is created.
        _$_clearFindViewByIdCache();
    }

}
