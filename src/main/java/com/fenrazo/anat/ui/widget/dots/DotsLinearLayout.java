/*
 * Layout container that draws a dot pattern behind its children, taking spacing, radius and color
 * from XML attributes and handing the drawing to a lazily created DotsDrawer.
 */
package com.fenrazo.anat.ui.widget.dots;

import kotlin.LazyKt;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.core.DotsDrawer;
import app.core.DotsDrawerInitializer;
import kotlin.Lazy;

import com.fenrazo.practitioner.R;

public final class DotsLinearLayout extends LinearLayout {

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

  /**
   * Built on the first getValue(), which onDraw triggers, so the drawer is created only after the
   * constructor has finished setting the dot fields.
   */
  public final Lazy<DotsDrawer> dotsDrawerLazy =
      LazyKt.lazy(new DotsDrawerInitializer(this));

  public DotsLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // A ViewGroup without a background skips onDraw, and the dots with it, unless this is cleared.
    setWillNotDraw(false);

    if (attrs != null) {
      var typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DotsLinearLayout, 0, 0);
      try {
        var metrics =
            getResources().getDisplayMetrics();

        // Without XML attributes the field defaults stay (20 px spacing, 2 px radius, gray); with
        // attributes, missing ones fall back to 2.5 dp and 18 dp truncated to int, e.g. 7 px and
        // 54 px at density 3.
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
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    getDotsDrawer().draw(canvas, getWidth(), getHeight());
  }

  private DotsDrawer getDotsDrawer() {
    return dotsDrawerLazy.getValue();
  }
}
