package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenrazo.anat.domain.prescription.model.Prescription;
import androidx.lifecycle.ViewModel;

import com.fenrazo.anat.ui.widget.dots.StatusCornerView;

/**
 * Base binding class for the prescription item layout
 */
public abstract class ItemPrescriptionBinding extends ViewDataBinding {

    /**
     * The final {@link StatusCornerView} property for <code>statusView</code> view
     */
    public final StatusCornerView statusView;

    /**
     * The final {@link TextView} property for <code>titleText</code> view
     */
    public final TextView titleText;

    /**
     * The final {@link TextView} property for <code>dateText</code> view
     */
    public final TextView dateText;

    /**
     * The final {@link TextView} property for <code>detailText</code> view
     */
    public final TextView detailText;

    /**
     * The final {@link TextView} property for <code>actionText</code> view
     */
    public final TextView actionText;

    /**
     * Variable storing the bound {@link Prescription}
     */
    public Prescription prescription;

    /**
     * The static class constant <code>NO_ID</code>
     */
    public static final int NO_ID = 0;

    /**
     * Implements ViewDataBinding constructor from its base class
     *
     * @param bindingComponent the binding component reference
     * @param root             root {@link View} of the layout
     * @param localFieldCount  passed on to {@link ViewDataBinding}
     * @param statusView       The {@link StatusCornerView} reference used as <code>statusView</code> view
     * @param titleText        The {@link TextView} reference used as <code>titleText</code> view
     * @param dateText         The {@link TextView} reference used as <code>dateText</code> view
     * @param detailText       The {@link TextView} reference used as <code>detailText</code> view
     * @param actionText       The {@link TextView} reference used as <code>actionText</code> view
     */
    public ItemPrescriptionBinding(Object bindingComponent, View root, int localFieldCount,
                                   StatusCornerView statusView,
                                   TextView titleText,
                                   TextView dateText,
                                   TextView detailText,
                                   TextView actionText) {
        // The ViewDataBinding base must be set up before any view field is assigned.
        // localFieldCount is forwarded to it unchanged.
        super(bindingComponent, root, localFieldCount);
        // Each view reference is final and set only here. An instance keeps the views of the
        // layout it was created from.
        this.statusView = statusView;
        // statusView, titleText, dateText, detailText and actionText must match the layout views
        // in the order the caller passes them.
        this.titleText = titleText;
        this.dateText = dateText;
        this.detailText = detailText;
        this.actionText = actionText;
    }

    /**
     * Binds the list's view model (issued prescriptions or medication history) to <code>viewModel</code>
     * variable implementation in layout binding class
     *
     * @param viewModel view model instance to bind
     */
    public abstract void setViewModel(ViewModel viewModel);

    /**
     * Binds {@link Prescription} instance to <code>prescription</code>
     * variable implementation in layout binding class
     *
     * @param prescription {@link Prescription} instance to bind
     */
    public abstract void setPrescription(Prescription prescription);
}
