/*
 * Plain view that fills its whole area with dots through a DotsDrawer built once in the
 * constructor from XML attributes or the field defaults.
 */
package com.fenrazo.anat.ui.widget.dots;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import app.core.DotsDrawer;

import com.fenrazo.practitioner.R;

public final class DotsView extends View {

  /**
   * The spacing size between dots.
   */
  public float dotSpacing = 20f;

  /**
   * The dot radius in pixels.
   */
  public float dotRadius = 2f;

  /**
   * The dot color.
   */
  public int dotColor = Color.GRAY;

  public DotsDrawer dotsDrawer;

  public DotsView(Context context, AttributeSet attrs) {
    super(context, attrs);

    if (attrs != null) {
      var typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DotsView, 0, 0);
      try {
        var metrics = getResources().getDisplayMetrics();

        dotRadius = typedArray.getDimensionPixelSize(
            1,
            (int) (2.5f * metrics.density)
        );
        dotSpacing = typedArray.getDimensionPixelSize(
            2,
            (int) (18 * metrics.density)
        );
        dotColor = typedArray.getColor(0,
            getContext().getColor(R.color.white_transparent_10));
      } finally {
        typedArray.recycle();
      }
    }

    // Primitives are passed by value, so later writes to dotSpacing, dotRadius or dotColor do not
    // reach this drawer; assign a new DotsDrawer to apply them.
    dotsDrawer = new DotsDrawer(dotSpacing, dotRadius, dotColor);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Takes the current width and height on each draw, so no size bookkeeping is needed.
    dotsDrawer.draw(canvas, getWidth(), getHeight());
  }
}
