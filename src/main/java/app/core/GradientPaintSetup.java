/*
 * Runnable that builds the countdown view's two stroke paints, a gradient progress paint and a
 * dashed track paint, and stores them on the view. It reads the view's measured size, so it must
 * run after measuring, and it requests another layout when that size is below minSize.
 */
package app.core;

import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.fenrazo.anat.ui.widget.image.OutputCountdown;

public final class GradientPaintSetup implements Runnable {

    public GradientPaintSetup(OutputCountdown view, int startColor, int endColor, int strokeWidth, int dashColor, int minSize) {
        this.view = view;
        this.startColor = startColor;
        this.endColor = endColor;
        this.strokeWidth = strokeWidth;
        this.dashColor = dashColor;
        this.minSize = minSize;
    }

    public final OutputCountdown view;
    public final int startColor;
    public final int endColor;
    public final int strokeWidth;
    public final int dashColor;
    public final int minSize;

    @Override
    public final void run() {
        OutputCountdown target = this.view;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        // The gradient runs horizontally across the full measured width at mid-height; a 200 by
        // 101 view gives (0,50) to (200,50), since integer division truncates. MIRROR reflects the
        // gradient beyond its ends.
        LinearGradient shader = new LinearGradient(0.0F, (float) (this.view.getMeasuredHeight() / 2), (float) this.view.getMeasuredWidth(), (float) (this.view.getMeasuredHeight() / 2), this.startColor, this.endColor, Shader.TileMode.MIRROR);
        paint.setStyle(Paint.Style.STROKE);
        paint.setShader((Shader) shader);
        // Uses the view's own strokeWidth, not this runnable's strokeWidth field, which goes to
        // the track paint below.
        paint.setStrokeWidth((float) this.view.strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        target.progressPaint = paint;

        paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) this.strokeWidth);
        paint.setColor(this.dashColor);
        // Dashes 12 units long with 36-unit gaps, starting at phase 0.
        DashPathEffect pathEffect = new DashPathEffect(new float[]{12.0F, 36.0F}, 0.0F);
        paint.setPathEffect(pathEffect);
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.view.trackPaint = paint;
        // If either measured dimension is below minSize, the view is asked to lay out again.
        if (this.minSize > this.view.getMeasuredWidth() || this.minSize > this.view.getMeasuredHeight()) {
            this.view.requestLayout();
        }

    }

}
