/*
 * An abstract data-binding base for a search screen layout. The constructor receives every view of
 * the layout, but only five of them are kept as fields: the back button, the clear button, the
 * results list, the search view and the empty-state text. The view model is held in a nullable
 * field that stays null until it is assigned. Subclasses supply setViewModel, which receives a
 * nullable OrderSentenceListViewModel.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.fenrazo.anat.ui.widget.dots.DotsLinearLayout;

public abstract class SearchLayoutBinding extends ViewDataBinding {
        @NonNull
        public final ImageButton backButton;
            
        @NonNull
        public final ImageButton clearButton;
            
        @NonNull
        public final RecyclerView resultsList;
            
        @NonNull
        public final SearchView searchView;
            
        @NonNull
        public final TextView emptyText;
            
        @Nullable
        public OrderSentenceListViewModel viewModel;

    public SearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, ImageButton clearButton, DotsLinearLayout dots, RecyclerView resultsList, SearchView searchView, FrameLayout overlay, TabLayout tabsLayout, TabItem favoritesTab, LinearLayout favoritesList, TextView emptyText, TextView recentHeaderText, AppCompatTextView headerText, TextView recentFooterText) {
                // The local field count is handed to ViewDataBinding, which uses it to size its
                // tracking of observable fields.
                super(_bindingComponent, _root, _localFieldCount);
                this.backButton = backButton;
        this.clearButton = clearButton;
        this.resultsList = resultsList;
        this.searchView = searchView;
        this.emptyText = emptyText;
            }

    public static final int FIRST_INDEX = 0;

        public abstract void setViewModel(@Nullable OrderSentenceListViewModel viewModel);
}
