/*
 * Abstract binding for a search toolbar that keeps the menu button, clear button and search view.
 * The layout and toolbar-text arguments are passed in but not stored. The bound EventsViewModel is
 * exposed through getViewModel.
 */
package app.core;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBinding extends ViewDataBinding {
    public final ImageButton btnMenu;

    public final ImageButton clearButton;

    public final SearchView searchView;

    public EventsViewModel mSearchViewModel;

    public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton btnMenu, ImageButton clearButton, LinearLayout searchLayout, SearchView searchView,
            TextView toolbarTextView) {
        // The base class records the component, root and number of tracked observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMenu = btnMenu;
        this.clearButton = clearButton;
        this.searchView = searchView;
    }

    public abstract void setViewModel(EventsViewModel searchViewModel);

    public EventsViewModel getViewModel() {
        // Returns null until a view model has been assigned to mSearchViewModel.
        return mSearchViewModel;
    }
}
