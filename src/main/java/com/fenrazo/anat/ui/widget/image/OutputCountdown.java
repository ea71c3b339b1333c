/*
 * Countdown dial that draws a circular track with a progress arc running clockwise from the top, a
 * shadowed inner disc with a cutout, and a centered number. The constructor reads sizes and colors
 * from XML, defers paint setup to two runnables run after layout, and builds the initial text
 * layout; updateValue later sets the arc angle and number and rebuilds the text from the stored
 * size, color and width. onMeasure sizes the view as a square from radius, stroke width and
 * padding.
 */
package com.fenrazo.anat.ui.widget.image;

import com.fenrazo.practitioner.R;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.core.CommonUtilsKt;
import app.core.CountdownGradientRunnable;
import app.core.GradientPaintSetup;

public class OutputCountdown extends View {
  /**
   * 235 degrees in the layout editor so the preview shows a partial arc; 0 at run time.
   */
  public float progressAngle = isInEditMode() ? 235f : 0f;

  // text layout
  public StaticLayout textLayout;

  /**
   * textWidth holds the inner radius: it is both the inner disc radius and half the text layout
   * width.
   */
  public int textWidth, radius, strokeWidth, textSize, textColor, innerGap;

  public String text = "0";

  // paints
  public Paint progressPaint, trackPaint, ringPaint, innerPaint;

  public OutputCountdown(final Context context, final AttributeSet attrs) {
    super(context, attrs);

    // Paint.setShadowLayer on shapes, used by ringPaint, is drawn under hardware acceleration only
    // from API 28; a software layer renders it on all versions.
    setLayerType(LAYER_TYPE_SOFTWARE, null);

    // Initialize values
    int startColor = Color.BLUE, endColor = Color.BLACK, ringColor = Color.WHITE;
    int trackColor = Color.GRAY, shadowColor = Color.BLUE;
    int gradientStartColor = Color.BLUE, gradientEndColor = Color.BLUE;

    final var metrics = getResources().getDisplayMetrics();

    // Defaults, also used when attrs are null
    int strokeSize = (int) CommonUtilsKt.dpToPx(7f, metrics);
    // Example: at density 3 the 70 dp default becomes a 210 px ring radius.
    int ringRadius = (int) CommonUtilsKt.dpToPx(70f, metrics);
    int ringThickness = (int) CommonUtilsKt.dpToPx(3f, metrics);
    int innerRadius = (int) CommonUtilsKt.dpToPx(40f, metrics);
    int innerGapSize = (int) CommonUtilsKt.dpToPx(4f, metrics);
    int shadowRadius = (int) CommonUtilsKt.dpToPx(8f, metrics);
    int textSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, metrics);

    if (attrs != null) {
      var typedArray = getContext()
          .obtainStyledAttributes(attrs, R.styleable.OutputCountdown, 0, 0);

      try {
        strokeSize = typedArray.getDimensionPixelSize(9, strokeSize);

        ringRadius = typedArray.getDimensionPixelSize(10, ringRadius);

        ringThickness =
            typedArray.getDimensionPixelSize(11, ringThickness);

        startColor = typedArray.getColor(8, Color.BLUE);

        endColor = typedArray.getColor(7, Color.BLACK);

        trackColor = typedArray.getColor(12, Color.GRAY);

        innerRadius = typedArray.getDimensionPixelSize(2, innerRadius);

        innerGapSize = typedArray.getDimensionPixelSize(6, innerGapSize);

        gradientStartColor = typedArray.getColor(1, Color.BLUE);

        gradientEndColor = typedArray.getColor(0, Color.BLUE);

        ringColor = typedArray.getColor(5, Color.WHITE);

        shadowColor = typedArray.getColor(3, Color.BLUE);

        shadowRadius = typedArray.getDimensionPixelSize(4, shadowRadius);

        textSizePx = typedArray.getDimensionPixelSize(14, textSizePx);

        typedArray.getResourceId(15, -1);
      } finally {
        typedArray.recycle();
      }
    }

    radius = ringRadius;
    strokeWidth = strokeSize;

    CommonUtilsKt.runWhenLaidOut(this,
        new GradientPaintSetup(this, startColor, endColor, ringThickness, trackColor, ringRadius));

    // Inner ring paint
    textWidth = innerRadius;
    innerGap = innerGapSize;
    innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    innerPaint.setStyle(Paint.Style.FILL);

    ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    ringPaint.setStyle(Paint.Style.FILL);
    ringPaint.setColor(ringColor);
    ringPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);

    // gradient ring
    CommonUtilsKt.runWhenLaidOut(this,
        new CountdownGradientRunnable(this, gradientStartColor, gradientEndColor));

    // Trigger initial layout to set textLayout
    buildTextLayout(textSizePx, Color.WHITE, innerRadius, text);

    invalidate();
  }

  /**
   * seconds is taken as a fraction of a full turn: 0.25 gives 90 degrees, and 0.123456 gives
   * 44.44416, scaled to 4444.416, rounded to 4444 and divided back to 44.44; max becomes the
   * displayed number.
   */
  public void updateValue(int max, double seconds) {
    // Make sure the view is shown
    setVisibility(VISIBLE);

    // Calculate angle
    double rawAngle = 360 * seconds;
    long factor = (long) Math.pow(10, 2);
    rawAngle = rawAngle * factor;
    progressAngle = (float) Math.round(rawAngle) / factor;
    text = String.valueOf(max);

    // Update the static layout for the number
    buildTextLayout(textSize, textColor, textWidth, text);
    invalidate(); // redraws with new progress + number
  }

  /**
   * Text as StaticLayout
   */
  public final void buildTextLayout(
      int newTextSize,
      int newTextColor,
      int newTextWidth,
      String newTextValue
  ) {
    // Stored so updateValue can rebuild the layout with the same look.
    textSize = newTextSize;
    textColor = newTextColor;

    var paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    paint.setTextAlign(Paint.Align.CENTER);
    paint.setColor(newTextColor);
    paint.setFakeBoldText(true);
    paint.setTextSize(newTextSize);

    // With ALIGN_NORMAL each line starts at x 0, and the paint's CENTER alignment centers the text
    // on that x, which onDraw translates to the view center.
    textLayout = new StaticLayout(
        newTextValue,
        paint,
        newTextWidth * 2,
        Layout.Alignment.ALIGN_NORMAL,
        1.0f, // lineSpacingMultiplier
        0.0f, // lineSpacingAdd
        false // includePadding
    );
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Center Point of Widget
    final int xPosition = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2;
    final int yPosition = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2;

    // Backref paints and values
    final Paint progressPaint = this.progressPaint;
    final Paint trackPaint = this.trackPaint;
    final int radius = this.radius;

    // Track over the progress
    canvas.drawCircle(xPosition, yPosition, radius, trackPaint);
    // Clockwise sweep of 360 - progressAngle from 12 o'clock: progressAngle 90 leaves a 270 degree
    // arc ending at 9 o'clock.
    canvas.drawArc(
        xPosition - radius,
        yPosition - radius,
        xPosition + radius,
        yPosition + radius,
        270f,  // startAngle at topmost of the circle bounds
        360f - progressAngle,
        false, progressPaint
    );

    // Draw a point in the center
    canvas.drawPoint(xPosition, yPosition, progressPaint);

    // Backref paints and values
    final Paint innerPaint = this.innerPaint;
    final Paint ringPaint = this.ringPaint;
    final int innerGap = this.innerGap;
    final int textWidth = this.textWidth;

    // Inner ring
    canvas.drawCircle(xPosition, yPosition, textWidth, ringPaint);

    // Inner ring's cutout
    canvas.drawCircle(xPosition, yPosition, textWidth - innerGap, innerPaint);

    // Value text in the center
    var textLayout = this.textLayout;
    canvas.save();
    // Shifting up by half the layout height, in integer division, centers the number vertically on
    // the view center.
    canvas.translate(xPosition, yPosition - textLayout.getHeight() / 2);
    textLayout.draw(canvas);
    canvas.restore();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Padding from all four sides and the full stroke add into one side length, e.g. radius 210,
    // stroke 21 and no padding give 441 px; the parent's measure specs are not consulted.
    int diameter = radius * 2 + getPaddingStart() + getPaddingEnd()
        + getPaddingTop() + getPaddingBottom() + strokeWidth;

    // Only when radius, stroke and padding sum to zero or less does the superclass measurement
    // stand.
    if (diameter < 1) {
      // Keep the default measurement for an empty size
      return;
    }

    setMeasuredDimension(diameter, diameter);
  }
}
