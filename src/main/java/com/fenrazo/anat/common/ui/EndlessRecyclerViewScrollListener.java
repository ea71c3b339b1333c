package com.fenrazo.anat.common.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Endless scrolling: asks for the next page once the list is scrolled to within
 * {@code visibleThreshold} rows of its end, and again only after that page's rows have arrived.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    private final RecyclerView.LayoutManager layoutManager;
    private final int visibleThreshold;
    private int currentPage = 1;
    private int previousTotalItemCount;
    private boolean loading;

    public EndlessRecyclerViewScrollListener(RecyclerView.LayoutManager layoutManager, int visibleThreshold) {
        this.layoutManager = layoutManager;
        // On a grid the threshold counts rows, so it is scaled by the span count.
        this.visibleThreshold = layoutManager instanceof GridLayoutManager
                ? visibleThreshold * ((GridLayoutManager) layoutManager).getSpanCount() : visibleThreshold;
    }

    /** Kotlin default-argument form: bit 2 of {@code mask} leaves visibleThreshold at 5. */
    public EndlessRecyclerViewScrollListener(RecyclerView.LayoutManager layoutManager, int visibleThreshold, int mask,
                                             DefaultConstructorMarker marker) {
        this(layoutManager, (mask & 2) != 0 ? 5 : visibleThreshold);
    }

    /** Called with the number of the page to load next. */
    public abstract void onLoadMore(int currentPage);

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisible = layoutManager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() : totalItemCount - 1;
        // A shrunk list (e.g. a new search) starts paging again from the first page.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 1;
            previousTotalItemCount = totalItemCount;
            loading = totalItemCount == 0;
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        if (!loading && lastVisible + visibleThreshold > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    /** Forgets the pages seen so far, for a list that is filled anew. */
    public void resetState() {
        currentPage = 1;
        previousTotalItemCount = 0;
        loading = true;
    }
}
