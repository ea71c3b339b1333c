/*
 * Holds typed references to the event details layout's views under a ConstraintLayout root: a
 * register button, a location row, a scroll view and text views for the event's fields, plus the
 * header as a nested binding. The constructor stores every reference unchanged, and getRoot
 * returns the root.
 */
package app.core;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_event_details (EventDetailsFragment.onBind looks the views up). */
public final class FragmentEventDetailsBinding implements ViewBinding {
    /**
     * The ConstraintLayout passed in; getRoot returns it typed as ConstraintLayout rather than as
     * View.
     */
    private final ConstraintLayout rootView;
    public final AppCompatButton btnRegister;
    public final LayoutHeaderBinding layoutHeaderApp;
    public final LinearLayout layoutLocation;
    public final ScrollView scrollView;
    public final TextView tvEventAddress;
    public final TextView tvEventCategory;
    public final TextView tvEventCity;
    public final TextView tvEventCmeHours;
    public final TextView tvEventDate;
    public final TextView tvEventDescription;
    public final TextView tvEventLink;
    public final TextView tvEventOrganizer;
    public final TextView tvEventTime;
    public final TextView tvEventTitle;

    /**
     * Thirteen views and one nested binding follow the root, with ten TextView arguments in a row,
     * so a caller must pass them in the same order as the assignments below or they land in the
     * wrong fields without any compile error.
     */
    public FragmentEventDetailsBinding(ConstraintLayout rootView, AppCompatButton btnRegister,
            LayoutHeaderBinding layoutHeaderApp, LinearLayout layoutLocation, ScrollView scrollView,
            TextView tvEventAddress, TextView tvEventCategory, TextView tvEventCity, TextView tvEventCmeHours,
            TextView tvEventDate, TextView tvEventDescription, TextView tvEventLink, TextView tvEventOrganizer,
            TextView tvEventTime, TextView tvEventTitle) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.layoutHeaderApp = layoutHeaderApp;
        this.layoutLocation = layoutLocation;
        this.scrollView = scrollView;
        this.tvEventAddress = tvEventAddress;
        this.tvEventCategory = tvEventCategory;
        this.tvEventCity = tvEventCity;
        this.tvEventCmeHours = tvEventCmeHours;
        this.tvEventDate = tvEventDate;
        this.tvEventDescription = tvEventDescription;
        this.tvEventLink = tvEventLink;
        this.tvEventOrganizer = tvEventOrganizer;
        this.tvEventTime = tvEventTime;
        this.tvEventTitle = tvEventTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
