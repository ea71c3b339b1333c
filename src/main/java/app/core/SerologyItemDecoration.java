/*
 * Gives each RecyclerView row the spacing_normal gap on its left, top and right sides.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.practitioner.R;

/** Spaces the serology result rows apart. */
public final class SerologyItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SerologyItemDecoration(Context context) {
        this.spacing = context.getResources().getDimensionPixelSize(R.dimen.spacing_normal);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Bottom stays zero, so two rows are parted by one gap (the lower row's top), not two.
        outRect.set(spacing, spacing, spacing, 0);
    }
}
