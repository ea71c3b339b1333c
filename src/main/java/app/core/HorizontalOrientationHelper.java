/*
 * Maps OrientationHelper's axis-neutral measurements onto the horizontal axis of a RecyclerView
 * LayoutManager. In this mapping, start means left, end means right, total space is the width, and
 * the "other" axis is the height. Decorated start and end are read through
 * getTransformedBoundingBox into the inherited tmpRect. That rectangle is overwritten on every
 * such call, so its contents are valid only until the next one.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

public final class HorizontalOrientationHelper extends OrientationHelper {
  public HorizontalOrientationHelper(LayoutManager layoutManager) {
    super(layoutManager);
  }

  // --- RecyclerView properties ---

  @Override
  public int getDecoratedEnd(View view) {
    LayoutManager layoutManager = this.layoutManager;
    // Passing true makes the bounding box include item decoration insets, and the view's transform
    // is applied to it.
    layoutManager.getTransformedBoundingBox(view, true, tmpRect);
    return tmpRect.right;
  }

  @Override
  public int getDecoratedStart(View view) {
    LayoutManager layoutManager = this.layoutManager;
    layoutManager.getTransformedBoundingBox(view, true, tmpRect);
    return tmpRect.left;
  }

  @Override
  public int getEndAfterPadding() {
    LayoutManager layoutManager = this.layoutManager;
    // Example: a width of 1080 with 32 right padding gives an end of 1048.
    return layoutManager.getWidth() - layoutManager.getPaddingRight();
  }

  @Override
  public int getEndPadding() {
    LayoutManager layoutManager = this.layoutManager;
    return layoutManager.getPaddingRight();
  }

  @Override
  public int getRecyclerLeft() {
    LayoutManager layoutManager = this.layoutManager;
    return layoutManager.getWidthMode();
  }

  @Override
  public int getRecyclerRight() {
    LayoutManager layoutManager = this.layoutManager;
    return layoutManager.getHeightMode();
  }

  @Override
  public int getStartAfterPadding() {
    LayoutManager layoutManager = this.layoutManager;
    return layoutManager.getPaddingLeft();
  }

  @Override
  public int getTotalSpace() {
    LayoutManager layoutManager = this.layoutManager;
    return layoutManager.getWidth();
  }

  @Override
  public int getContentSpace() {
    LayoutManager layoutManager = this.layoutManager;
    // Example: a width of 1080 with 16 left padding and 32 right padding leaves 1032 for content.
    return (layoutManager.getWidth() - layoutManager.getPaddingLeft())
        - layoutManager.getPaddingRight();
  }

  // --- Children (views) ---

  @Override
  public void offsetChildren(int amount) {
    // A positive amount moves every child to the right by that many pixels.
    layoutManager.offsetChildrenHorizontal(amount);
  }

  @Override
  public int getDecoratedEndWithMargins(View view) {
    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
    // The right margin lies beyond the decorated right edge, so it is added. The start counterpart
    // below subtracts the left margin instead.
    return layoutManager.getDecoratedRight(view) + params.rightMargin;
  }

  @Override
  public int getDecoratedMeasurementInOtherWithMargins(View view) {
    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
    // The measurement across the axis uses the decorated height plus the vertical margins.
    return layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
  }

  @Override
  public int getDecoratedMeasurementWithMargins(View view) {
    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
    // Example: a decorated width of 200 with left and right margins of 8 each measures 216.
    return layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
  }

  @Override
  public int getDecoratedStartWithMargins(View view) {
    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
    return layoutManager.getDecoratedLeft(view) - params.leftMargin;
  }
}
