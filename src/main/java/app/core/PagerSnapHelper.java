/*
 * Snaps a RecyclerView so that the child nearest the viewport centre settles at the centre, the
 * way a pager does, while letting one fling move several items. findSnapView picks the centred
 * child and calculateDistanceToFinalSnap gives the pixel offset that centres it.
 * findTargetSnapPosition turns fling velocity into an item jump by dividing the scroller's
 * predicted distance by the average child size. Orientation helpers are cached per layout manager.
 * The scroller is created only in attachToRecyclerView with a non-null view, so flings depend on
 * that call.
 */
package app.core;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.SnapHelper;
import android.graphics.PointF;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

public class PagerSnapHelper extends SnapHelper {
    public OrientationHelper verticalHelper;
    public OrientationHelper horizontalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // out[0] is the x offset and out[1] the y offset; an axis the layout cannot scroll gets 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // When both axes can scroll, the vertical one wins.
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        }
        if (layoutManager.canScrollHorizontally()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int horizontalDeltaJump;
        int verticalDeltaJump;
        int vDeltaJump;
        // -1 tells SnapHelper there is no target position for this fling.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return -1;
        }
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return -1;
        }
        View currentView = findSnapView(layoutManager);
        if (currentView == null) {
            return -1;
        }
        int currentPosition = layoutManager.getPosition(currentView);
        if (currentPosition == -1) {
            return -1;
        }
        // The direction toward the last item shows whether positions grow toward negative
        // coordinates, as in a reversed layout. In that case the jump is negated so it still
        // counts positions forward.
        PointF vectorForEnd = ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager).computeScrollVectorForPosition(itemCount - 1);
        if (vectorForEnd == null) {
            return -1;
        }
        if (layoutManager.canScrollHorizontally()) {
            horizontalDeltaJump = estimateFlingDistance(layoutManager, getHorizontalHelper(layoutManager), velocityX, 0);
            if (vectorForEnd.x < 0.0f) {
                horizontalDeltaJump = -horizontalDeltaJump;
            }
        } else {
            horizontalDeltaJump = 0;
        }
        if (layoutManager.canScrollVertically()) {
            verticalDeltaJump = estimateFlingDistance(layoutManager, getVerticalHelper(layoutManager), 0, velocityY);
            if (vectorForEnd.y < 0.0f) {
                verticalDeltaJump = -verticalDeltaJump;
            }
        } else {
            verticalDeltaJump = 0;
        }
        // Only one axis's jump is used, with vertical taking priority, which matches findSnapView.
        if (layoutManager.canScrollVertically()) {
            vDeltaJump = verticalDeltaJump;
        } else {
            vDeltaJump = horizontalDeltaJump;
        }
        // A fling too slow to cover one item gives no target rather than re-snapping to the
        // current item.
        if (vDeltaJump == 0) {
            return -1;
        }
        // The target is clamped to the range 0 to itemCount-1. For example, current position 8
        // with a jump of 5 in a 10-item list gives 13, and 9 is returned.
        int targetPos = currentPosition + vDeltaJump;
        if (targetPos < 0) {
            targetPos = 0;
        }
        if (targetPos >= itemCount) {
            return itemCount - 1;
        }
        return targetPos;
    }

    public final int distanceToCenter(View targetView, OrientationHelper helper) {
        // Example: a child starting at 100 with size 200 has its centre at 200. With padding start
        // 0 and total space 600 the container centre is 300, so the result is -100, the scroll
        // needed to centre the child.
        int childCenter = (helper.getDecoratedMeasurement(targetView) / 2) + helper.getDecoratedStart(targetView);
        return childCenter - (helper.getStartAfterPadding() + (helper.getTotalSpace() / 2));
    }

    public final int estimateFlingDistance(RecyclerView.LayoutManager layoutManager, OrientationHelper helper, int velocityX, int velocityY) {
        float minVelocity;
        // Flinging from the origin with unbounded limits makes the final x or y the raw travel the
        // velocity would produce. The caller passes velocity on one axis only, so the larger of
        // the two is taken.
        scroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        int distance = Math.abs(scroller.getFinalX()) > Math.abs(scroller.getFinalY()) ? scroller.getFinalX() : scroller.getFinalY();
        View minPosView = null;
        View maxPosView = null;
        int minPos = Integer.MAX_VALUE;
        int maxPos = Integer.MIN_VALUE;
        int childCount = layoutManager.getChildCount();
        // Here minVelocity holds the average pixel size of one item. It falls back to 1 when no
        // child has a known position.
        if (childCount == 0) {
            minVelocity = 1.0f;
        } else {
            for (int i = 0; i < childCount; i++) {
                View child = layoutManager.getChildAt(i);
                int pos = layoutManager.getPosition(child);
                if (!(pos == -1)) {
                    if (pos < minPos) {
                        minPosView = child;
                        minPos = pos;
                    }
                    if (pos > maxPos) {
                        maxPosView = child;
                        maxPos = pos;
                    }
                }
            }
            if (minPosView == null || maxPosView == null) {
                minVelocity = 1.0f;
            } else {
                int start = Math.min(helper.getDecoratedStart(minPosView), helper.getDecoratedStart(maxPosView));
                int end = Math.max(helper.getDecoratedEnd(minPosView), helper.getDecoratedEnd(maxPosView));
                // Example: visible positions 3 to 6 spanning 0 to 800 pixels give 800 / 4 = 200 px
                // per item. A predicted travel of 1000 px then jumps round(1000 / 200) = 5 items.
                int diff = end - start;
                minVelocity = 1.0f;
                if (diff != 0) {
                    minVelocity = ((float) diff) * 1.0f;
                    minVelocity = minVelocity / ((float) ((maxPos - minPos) + 1));
                }
            }
        }
        // A non-positive item size produces no jump instead of a division by zero or a sign flip.
        if (minVelocity <= 0.0f) {
            return 0;
        }
        return Math.round(((float) distance) / minVelocity);
    }

    public final View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        View closestChild = null;
        int startChild = layoutManager.getChildCount();
        if (startChild == 0) {
            return null;
        }
        int absClosest = Integer.MAX_VALUE;
        // This is the centre of the padded area, the same reference point distanceToCenter
        // measures from.
        int center = (helper.getTotalSpace() / 2) + helper.getStartAfterPadding();
        for (int i = 0; i < startChild; i++) {
            View child = layoutManager.getChildAt(i);
            int childCenter = (helper.getDecoratedMeasurement(child) / 2) + helper.getDecoratedStart(child);
            int absDistance = Math.abs(childCenter - center);
            // Strict less-than keeps the earlier child when two are equally close.
            if (absDistance < absClosest) {
                closestChild = child;
                absClosest = absDistance;
            }
        }
        return closestChild;
    }

    public final OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper it = this.horizontalHelper;
        if (it != null) {
            // A cached helper is reused only while it belongs to the same layout manager; swapping
            // the layout manager builds a new helper.
            if (it.getLayoutManager() == layoutManager) {
                return this.horizontalHelper;
            }
        }
        this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        return this.horizontalHelper;
    }

    public final OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper it = this.verticalHelper;
        if (it != null) {
            if (it.getLayoutManager() == layoutManager) {
                return this.verticalHelper;
            }
        }
        // Same caching rule as the horizontal helper, for the vertical axis.
        this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        return this.verticalHelper;
    }

    /**
     * The fling scroller, made like SnapHelper's own when the helper is attached.
     */
    public Scroller scroller;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        if (recyclerView != null) {
            // The scroller needs the view's context, so it is built here. Detaching with null
            // leaves the previous scroller in place.
            this.scroller = new Scroller(recyclerView.getContext(), new DecelerateInterpolator());
        }
    }
}
