/*
 * Holds typed references to every child view of the dashboard layout, plus its single bindable
 * variable, as an abstract ViewDataBinding whose concrete subclass supplies setViewModel. The
 * protected constructor passes the binding component, root and local field count up to
 * ViewDataBinding, then stores each child view in a public final field. setVariable routes
 * variable id 12 to setViewModel, so the generic data-binding machinery can assign the view model
 * without knowing this type. bind obtains the binding for an already inflated view through
 * DataBindingUtil.
 */
package com.fenrazo.practitioner.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.DashboardHeaderBinding;
import app.core.DashboardViewModel;

import com.fenrazo.anat.ui.widget.image.OutputCountdown;

/**
 * Data binding of layout fragment_dashboard (written by hand as the data-binding compiler would;
 * the Impl is app.core.DashboardBinding). Variable viewModel (BR 12).
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {
    public final Guideline axisY;
    public final AppCompatButton btnCheckSerologyResult;
    public final AppCompatButton btnCovidVaccineLearnMore;
    public final TextView btnSkip;
    public final AppCompatButton btnUpdateNow;
    public final LinearLayout containerSickLeaves;
    public final DashboardHeaderBinding dashboardHeader;
    public final OutputCountdown imgCountDown;
    public final LinearLayout llIssuedPrescriptions;
    public final LinearLayout pnlCovidVaccine;
    public final LinearLayout pnlDaysLeft;
    public final LinearLayout pnlSerology;
    public final LinearLayout pnlUpdate;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView titlePrescriptions;
    public final TextView titleSickLeaves;
    public final AppCompatTextView tvExpirationDate;
    public final TextView tvRefresh;
    public final AppCompatTextView tvRefreshWarning;
    public final TextView messageText;
    public final TextView valueSickLeaves;

    /**
     * Last view model handed over for binding; protected so subclasses can store it. getViewModel
     * returns it as is, so it is null until a view model has been assigned.
     */
    protected DashboardViewModel viewModel;

    protected FragmentDashboardBinding(Object bindingComponent, View root, int localFieldCount, Guideline axisY,
            AppCompatButton btnCheckSerologyResult, AppCompatButton btnCovidVaccineLearnMore, TextView btnSkip,
            AppCompatButton btnUpdateNow, LinearLayout containerSickLeaves, DashboardHeaderBinding dashboardHeader,
            OutputCountdown imgCountDown, LinearLayout llIssuedPrescriptions, LinearLayout pnlCovidVaccine,
            LinearLayout pnlDaysLeft, LinearLayout pnlSerology, LinearLayout pnlUpdate,
            SwipeRefreshLayout swipeRefreshLayout, TextView titlePrescriptions, TextView titleSickLeaves,
            AppCompatTextView tvExpirationDate, TextView tvRefresh, AppCompatTextView tvRefreshWarning,
            TextView messageText, TextView valueSickLeaves) {
        // localFieldCount tells ViewDataBinding how many observable fields the layout tracks; the
        // value comes from the caller and is not checked here.
        super(bindingComponent, root, localFieldCount);
        this.axisY = axisY;
        this.btnCheckSerologyResult = btnCheckSerologyResult;
        this.btnCovidVaccineLearnMore = btnCovidVaccineLearnMore;
        this.btnSkip = btnSkip;
        this.btnUpdateNow = btnUpdateNow;
        this.containerSickLeaves = containerSickLeaves;
        this.dashboardHeader = dashboardHeader;
        this.imgCountDown = imgCountDown;
        this.llIssuedPrescriptions = llIssuedPrescriptions;
        this.pnlCovidVaccine = pnlCovidVaccine;
        this.pnlDaysLeft = pnlDaysLeft;
        this.pnlSerology = pnlSerology;
        this.pnlUpdate = pnlUpdate;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titlePrescriptions = titlePrescriptions;
        this.titleSickLeaves = titleSickLeaves;
        this.tvExpirationDate = tvExpirationDate;
        this.tvRefresh = tvRefresh;
        this.tvRefreshWarning = tvRefreshWarning;
        this.messageText = messageText;
        this.valueSickLeaves = valueSickLeaves;
    }

    /**
     * Left abstract so the concrete subclass decides how assigning the view model refreshes the
     * views; setVariable reaches it for id 12.
     */
    public abstract void setViewModel(DashboardViewModel viewModel);

    public DashboardViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 12 is accepted, matching the viewModel variable; any other id returns false so
        // the caller learns the variable does not belong to this layout. A value that is not a
        // DashboardViewModel makes the cast throw ClassCastException, while null passes through to
        // setViewModel.
        if (variableId == 12) {
            setViewModel((DashboardViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * The generic return type of DataBindingUtil.bind is inferred from this method's return type,
     * so no explicit cast appears; the view must come from this layout for the result to be a
     * FragmentDashboardBinding.
     */
    public static FragmentDashboardBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
