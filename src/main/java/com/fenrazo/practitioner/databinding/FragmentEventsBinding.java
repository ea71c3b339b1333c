/*
 * Abstract data binding for the events screen. Through the protected constructor it stores the
 * search and error bindings, the category and event RecyclerViews, the swipe-refresh container, a
 * placeholder text and a sub-header view. The concrete subclass supplies these objects. The layout
 * declares no variables, so setVariable reports every id as unhandled. inflate delegates to
 * ViewDataBinding.inflateInternal with a null binding component.
 */
package com.fenrazo.practitioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.SearchBinding;
import app.core.ViewErrorBinding;

import com.fenrazo.practitioner.R;

/**
 * Data binding of layout fragment_events (written by hand as the data-binding compiler would; the
 * Impl is app.core.EventsFragmentBinding). The layout has no variables.
 */
public abstract class FragmentEventsBinding extends ViewDataBinding {
    public final SearchBinding viewSearch;
    public final RecyclerView rvCategories;
    public final RecyclerView rvEvents;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView tvNoEventsPlaceholder;
    public final ViewErrorBinding viewError;
    public final View viewSubHeaderPanel;

    protected FragmentEventsBinding(Object bindingComponent, View root, int localFieldCount,
            SearchBinding viewSearch, RecyclerView rvCategories, RecyclerView rvEvents,
            SwipeRefreshLayout swipeRefreshLayout, TextView tvNoEventsPlaceholder,
            ViewErrorBinding viewError, View viewSubHeaderPanel) {
        super(bindingComponent, root, localFieldCount);
        this.viewSearch = viewSearch;
        this.rvCategories = rvCategories;
        this.rvEvents = rvEvents;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvNoEventsPlaceholder = tvNoEventsPlaceholder;
        this.viewError = viewError;
        this.viewSubHeaderPanel = viewSubHeaderPanel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id, including 12, tells generic callers that this layout has
        // no variable to assign, so nothing is stored.
        return false;
    }

    public static FragmentEventsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates fragment_events through the data-binding machinery and returns
        // its binding, with attachToRoot passed through unchanged to decide whether the new tree
        // joins root.
        return inflateInternal(inflater, R.layout.fragment_events, root, attachToRoot, null);
    }
}
