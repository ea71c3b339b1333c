/*
 * Connects the endless-scroll listener to a no-argument callback, so the supplied action runs
 * whenever the base class asks for more items.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.anat.common.ui.EndlessRecyclerViewScrollListener;

import kotlin.jvm.functions.Function0;

public final class LoadMoreScrollListener extends EndlessRecyclerViewScrollListener {
    public final Function0 loadMoreAction;

    public LoadMoreScrollListener(RecyclerView.LayoutManager oldLayoutManager, RecyclerView.LayoutManager layoutManager, RecyclerView view, Function0 loadMoreAction) {
        super(layoutManager, 0, 2, null);
        this.loadMoreAction = loadMoreAction;
    }

    @Override
    public void onLoadMore(int currentPage) {
        // The page number is not passed on, so the action gets no paging information from here.
        this.loadMoreAction.invoke();
    }
}
