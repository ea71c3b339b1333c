/*
 * Keeps the views of the serology-test layout as public fields, each found beforehand and passed
 * to the constructor; getRoot returns the ConstraintLayout root that a fragment shows.
 */
package app.core;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_serology_test. */
public final class SerologyTestBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A nested binding for the included header layout, not a single view.
     */
    public final LayoutHeaderBinding layoutHeaderApp;
    public final TextView placeholder;
    public final RecyclerView rvSerologyResults;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stores every reference as given, without checking for null.
     */
    public SerologyTestBinding(ConstraintLayout rootView, LayoutHeaderBinding layoutHeaderApp, TextView placeholder,
                               RecyclerView rvSerologyResults, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.layoutHeaderApp = layoutHeaderApp;
        this.placeholder = placeholder;
        this.rvSerologyResults = rvSerologyResults;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
