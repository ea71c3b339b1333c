/*
 * ViewGroup that places children in rows from the start edge, mirrored for right-to-left. A new
 * row begins when the next child would pass the end edge, unless single-line mode is set.
 * onMeasure runs this wrapping to find the widest child edge and the lowest bottom, and onLayout
 * repeats it to position each child and tag it with its row index.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.fenrazo.practitioner.R;

public class FlowLayout extends ViewGroup {

	/**
	 * When true, children never wrap and all share row 0, even past the available width.
	 */
	public boolean singleLine = false;
	public int itemSpacing;
	public int lineSpacing;
	/**
	 * Number of rows used by the last layout pass, and 0 when there are no children.
	 */
	public int rowCount;

	public FlowLayout(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}

	public boolean isSingleLine() {
		return singleLine;
	}

	public int getItemSpacing() {
		return itemSpacing;
	}

	public int getLineSpacing() {
		return lineSpacing;
	}

	public int getRowCount() {
		return rowCount;
	}

	@Override
	public void onLayout(boolean z, int i, int i2, int i3, int i4) {
		boolean z2;
		if (getChildCount() == 0) {
			rowCount = 0;
			return;
		}
		rowCount = 1;
		// In right-to-left layout (direction 1), paddingRight holds the start padding and
		// paddingLeft the end padding, so i6 is always the usable end edge.
		if (getLayoutDirection() == 1) {
			z2 = true;
		} else {
			z2 = false;
		}
		int paddingRight = z2 ? getPaddingRight() : getPaddingLeft();
		int paddingLeft = z2 ? getPaddingLeft() : getPaddingRight();
		int paddingTop = getPaddingTop();
		int i5 = i3 - i;
		int i6 = i5 - paddingLeft;
		// Start edge of the next child and bottom edge of the last placed child.
		int childStart = paddingRight;
		int lastBottom = paddingTop;
		int i7 = paddingTop;
		for (int i8 = 0; i8 < getChildCount(); i8++) {
			View childAt = getChildAt(i8);
			// Gone children (visibility 8) take no space and get the row index -1.
			if (childAt.getVisibility() == 8) {
				childAt.setTag(R.id.row_index_key, -1);
			} else {
				ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
				int marginStart;
				int marginEnd;
				if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
					ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
					marginStart = marginLayoutParams.getMarginStart();
					marginEnd = marginLayoutParams.getMarginEnd();
				} else {
					marginEnd = 0;
					marginStart = 0;
				}
				// Wrap test: with i6 = 300, childStart = 250, no margin and width 80, 330 > 300,
				// so the child starts a new row at lastBottom + lineSpacing.
				if (!singleLine && childStart + marginStart + childAt.getMeasuredWidth() > i6) {
					i7 = lastBottom + lineSpacing;
					rowCount++;
					childStart = paddingRight;
				}
				childAt.setTag(R.id.row_index_key, Integer.valueOf(rowCount - 1));
				int i9 = childStart + marginStart;
				int measuredWidth = childAt.getMeasuredWidth() + i9;
				int measuredHeight = i7 + childAt.getMeasuredHeight();
				lastBottom = measuredHeight;
				if (z2) {
					// Right-to-left positions are mirrored against i6: a child spanning 10 to 90
					// from the start is laid out from i6 - 90 to i6 - 10.
					childAt.layout(i6 - measuredWidth, i7, (i6 - childStart) - marginStart, measuredHeight);
				} else {
					childAt.layout(i9, i7, measuredWidth, measuredHeight);
				}
				childStart += marginStart + marginEnd + childAt.getMeasuredWidth() + itemSpacing;
			}
		}
	}

	@Override
	public void onMeasure(int i, int i2) {
		int i3;
		int i4 = i;
		int size = MeasureSpec.getSize(i4);
		int mode = MeasureSpec.getMode(i);
		int size2 = MeasureSpec.getSize(i2);
		int mode2 = MeasureSpec.getMode(i2);
		// Integer.MIN_VALUE is AT_MOST and 1073741824 is EXACTLY; either caps the row width, while
		// UNSPECIFIED leaves rows effectively unbounded.
		if (mode == Integer.MIN_VALUE || mode == 1073741824) {
			i3 = size;
		} else {
			i3 = Integer.MAX_VALUE;
		}
		int paddingLeft = getPaddingLeft();
		int paddingTop = getPaddingTop();
		int paddingRight = i3 - getPaddingRight();
		int paddingTop2 = paddingTop;
		// Bottom edge of the last measured child.
		int lastBottom = paddingTop;
		int i5 = 0;
		for (int i6 = 0; i6 < getChildCount(); i6++) {
			View childAt = getChildAt(i6);
			if (childAt.getVisibility() != 8) {
				measureChild(childAt, i4, i2);
				ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
				int leftMargin = 0;
				int rightMargin = 0;
				if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
					ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
					leftMargin = 0 + marginLayoutParams.leftMargin;
					rightMargin = 0 + marginLayoutParams.rightMargin;
				}
				if (paddingLeft + leftMargin + childAt.getMeasuredWidth() > paddingRight && !isSingleLine()) {
					paddingLeft = getPaddingLeft();
					paddingTop2 = lastBottom + lineSpacing;
				}
				int i7 = paddingLeft + leftMargin;
				int measuredWidth = childAt.getMeasuredWidth() + i7;
				lastBottom = paddingTop2 + childAt.getMeasuredHeight();
				if (measuredWidth > i5) {
					i5 = measuredWidth;
				}
				paddingLeft += leftMargin + rightMargin + childAt.getMeasuredWidth() + itemSpacing;
				// i5 tracks the largest child right edge; the last child's right margin is added
				// only when that child is not gone.
				if (i6 == getChildCount() - 1) {
					i5 += rightMargin;
				}
			}
		}
		int paddingRight2 = i5 + getPaddingRight();
		int paddingBottom = lastBottom + getPaddingBottom();
		// AT_MOST clamps the content size to the limit, EXACTLY keeps the given size and
		// UNSPECIFIED uses the content size; height follows the same rule.
		if (mode != Integer.MIN_VALUE) {
			if (mode != 1073741824) {
				size = paddingRight2;
			}
		} else {
			size = Math.min(paddingRight2, size);
		}
		if (mode2 != Integer.MIN_VALUE) {
			if (mode2 != 1073741824) {
				size2 = paddingBottom;
			}
		} else {
			size2 = Math.min(paddingBottom, size2);
		}
		setMeasuredDimension(size, size2);
	}

	public void setItemSpacing(int i) {
		itemSpacing = i;
	}

	public void setLineSpacing(int i) {
		lineSpacing = i;
	}

	public void setSingleLine(boolean z) {
		singleLine = z;
	}

	public FlowLayout(Context context, AttributeSet attributeSet, int i) {
		super(context, attributeSet, i);
		TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.FlowLayout, 0, 0);
		// Styleable index 1 is read as lineSpacing and index 0 as itemSpacing, both defaulting to
		// 0 px.
		lineSpacing = obtainStyledAttributes.getDimensionPixelSize(1, 0);
		itemSpacing = obtainStyledAttributes.getDimensionPixelSize(0, 0);
		obtainStyledAttributes.recycle();
	}

}
