package app.core;

import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for recyclerview's OrientationHelper as app.core.HorizontalOrientationHelper extends it (the real one has a private constructor and a package-private rect). */
public abstract class OrientationHelper {
    /**
     * Unlike recyclerview's OrientationHelper, this stub keeps no last total space, so it has no
     * onLayoutComplete or getTotalSpaceChange.
     */
    public final RecyclerView.LayoutManager layoutManager;
    public final Rect tmpRect = new Rect();

    public OrientationHelper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getEndAfterPadding();

    public abstract int getEndPadding();

    public abstract int getRecyclerLeft();

    public abstract int getRecyclerRight();

    public abstract int getStartAfterPadding();

    public abstract int getTotalSpace();

    public abstract int getContentSpace();

    public abstract void offsetChildren(int amount);

    public abstract int getDecoratedEndWithMargins(View view);

    public abstract int getDecoratedMeasurementInOtherWithMargins(View view);

    public abstract int getDecoratedMeasurementWithMargins(View view);

    public abstract int getDecoratedStartWithMargins(View view);
}
