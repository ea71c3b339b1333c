/*
 * Shows the e-prescription menu and sends the user to one of four screens: patient search for a
 * new prescription, issued prescriptions, order-sentence creation and the order-sentence list. The
 * toolbar's back action navigates up. Views are looked up by id through a per-fragment cache that
 * is filled on demand and emptied when the view is destroyed, so lookups made after onDestroyView
 * do not reuse views from the old layout.
 */
package com.fenrazo.anat.ui.services.prescription.services;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.navigation.NavController;

import app.core.CommonUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.core.Helpers;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;

import com.fenrazo.anat.common.base.fragment.BaseFragment;
import com.fenrazo.anat.domain.prescription.model.OrderSentence;
import com.fenrazo.anat.ui.widget.dots.DotsLinearLayout;
import com.fenrazo.practitioner.R;

import java.io.Serializable;
import java.util.HashMap;

public final class PrescriptionServiceFragment extends BaseFragment {

    /**
     * Maps boxed view ids to views; created lazily on first lookup.
     */
    public HashMap _$_findViewCache;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_service_prescription, container, false);
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache drops references to the destroyed hierarchy; a recreated view fills
        // it again.
        super.onDestroyView();
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // checkNotNullExpressionValue throws if the toolbar is missing from the inflated layout,
        // rather than letting a null reach setUpToolbar.
        final DotsLinearLayout app_bar = (DotsLinearLayout) _$_findCachedViewById(R.id.app_bar);
        Intrinsics.checkNotNullExpressionValue(app_bar, "app_bar");
        // The third argument is false and the lambda pops this fragment off the navigation stack
        // when the toolbar's back action fires.
        CommonUtilsKt.setUpToolbar(app_bar, R.string.title_e_prescription, false, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                NavHostFragment.findNavController(PrescriptionServiceFragment.this).navigateUp();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void setOnClickListeners() {
        final ImageButton btnCreatePrescription = (ImageButton) _$_findCachedViewById(R.id.btnCreatePrescription);
        Intrinsics.checkNotNullExpressionValue(btnCreatePrescription, "btnCreatePrescription");
        CommonUtilsKt.setOnClick(btnCreatePrescription, new Function1<View, Unit>() {
            @Override
            public Unit invoke(final View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Passes no arguments; the search screen starts empty.
                Helpers.navigateTo(NavHostFragment.findNavController(PrescriptionServiceFragment.this), R.id.action_prescriptionServiceFargment_to_searchPatientFragment, null);
                return Unit.INSTANCE;
            }
        });
        final ImageButton btnPrescriptionList = (ImageButton) _$_findCachedViewById(R.id.btnPrescriptionList);
        Intrinsics.checkNotNullExpressionValue(btnPrescriptionList, "btnPrescriptionList");
        CommonUtilsKt.setOnClick(btnPrescriptionList, new Function1<View, Unit>() {
            @Override
            public Unit invoke(final View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Helpers.navigateTo(NavHostFragment.findNavController(PrescriptionServiceFragment.this), R.id.action_to_issuedPrescriptionListFragment, null);
                return Unit.INSTANCE;
            }
        });
        final ImageButton btnCreateOrderSentence = (ImageButton) _$_findCachedViewById(R.id.btnCreateOrderSentence);
        Intrinsics.checkNotNullExpressionValue(btnCreateOrderSentence, "btnCreateOrderSentence");
        CommonUtilsKt.setOnClick(btnCreateOrderSentence, new Function1<View, Unit>() {
            @Override
            public Unit invoke(final View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                final NavController navController = NavHostFragment.findNavController(PrescriptionServiceFragment.this);
                final Bundle bundle = new Bundle();
                // Decides by the declared type how to store the argument. Either way the value is
                // null, so the creation screen opens with no order sentence and starts a new one.
                if (Parcelable.class.isAssignableFrom(OrderSentence.class)) {
                    bundle.putParcelable("orderSentence", null);
                }
                else {
                    if (!Serializable.class.isAssignableFrom(OrderSentence.class)) {
                        // Reached only if OrderSentence implements neither interface; the click
                        // then fails instead of navigating.
                        throw new UnsupportedOperationException(Helpers.appendClassName(OrderSentence.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                    }
                    bundle.putSerializable("orderSentence", null);
                }
                // Unlike the other buttons, this one calls navigate directly because it must pass
                // the bundle.
                navController.navigate(R.id.action_prescriptionServiceFragment_to_createOrderSentenceFragment, bundle, null);
                return Unit.INSTANCE;
            }
        });
        final ImageButton btnOrderSentenceList = (ImageButton) _$_findCachedViewById(R.id.btnOrderSentenceList);
        Intrinsics.checkNotNullExpressionValue(btnOrderSentenceList, "btnOrderSentenceList");
        CommonUtilsKt.setOnClick(btnOrderSentenceList, new Function1<View, Unit>() {
            @Override
            public Unit invoke(final View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Helpers.navigateTo(NavHostFragment.findNavController(PrescriptionServiceFragment.this), R.id.action_prescriptionServiceFragment_to_orderSentenceListFragment, null);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(final int n) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View value;
        // A null result from findViewById is stored too, but get returns null for it, so that id
        // is searched again on each call.
        if ((value = (View) this._$_findViewCache.get(n)) == null) {
            final View view = this.getView();
            // Before onCreateView or after the view is destroyed there is nothing to search; null
            // is returned and not cached.
            if (view == null) {
                return null;
            }
            value = view.findViewById(n);
            this._$_findViewCache.put(n, value);
        }
        return value;
    }
}
