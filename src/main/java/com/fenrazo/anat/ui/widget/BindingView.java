/*
 * Draws a binding pattern: six small outlined circles joined by three straight lines. Style 1 lays
 * these out as three horizontal rows at the top, middle and bottom. Style 0 lays them out as three
 * vertical columns at the left, centre and right. All positions are measured from the view's width
 * and height, kept inset from the edges, and worked out again on each draw.
 */
package com.fenrazo.anat.ui.widget;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fenrazo.practitioner.R;

public final class BindingView extends View {
    public final Paint linePaint;
    public final Paint circlePaint;
    /**
     * Distance in pixels from an edge to the centre of each corner or edge circle.
     */
    public float inset;
    public int dotColor;
    public float radius;
    /**
     * Starts as the display density. When XML attributes are given it becomes a pixel size that
     * sets the radius and both stroke widths.
     */
    public float density;
    public int style;

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Style 1: rows at y = inset, height/2 and height - inset. Each row has a circle at each
        // end and a line between them. For a 200x100 view with inset 10 the rows sit at y 10, 50
        // and 90, running from x 10 to 190.
        if (this.style == 1) {
            canvas.drawCircle(this.inset, this.inset, this.radius, this.circlePaint);
            canvas.drawCircle((float)this.getWidth() - this.inset, this.inset, this.radius, this.circlePaint);
            canvas.drawCircle(this.inset, (float)this.getHeight() / (float)2, this.radius, this.circlePaint);
            canvas.drawCircle((float)this.getWidth() - this.inset, (float)this.getHeight() / (float)2, this.radius, this.circlePaint);
            canvas.drawCircle(this.inset, (float)this.getHeight() - this.inset, this.radius, this.circlePaint);
            canvas.drawCircle((float)this.getWidth() - this.inset, (float)this.getHeight() - this.inset, this.radius, this.circlePaint);
            canvas.drawLine(this.inset, this.inset, (float)this.getWidth() - this.inset, this.inset, this.linePaint);
            canvas.drawLine(this.inset, (float)this.getHeight() / (float)2, (float)this.getWidth() - this.inset, (float)this.getHeight() / (float)2, this.linePaint);
            canvas.drawLine(this.inset, (float)this.getHeight() - this.inset, (float)this.getWidth() - this.inset, (float)this.getHeight() - this.inset, this.linePaint);
        } else if (this.style == 0) {
            canvas.drawCircle(this.inset, this.inset, this.radius, this.circlePaint);
            canvas.drawCircle(this.inset, (float)this.getHeight() - this.inset, this.radius, this.circlePaint);
            canvas.drawCircle((float)this.getWidth() / (float)2, this.inset, this.radius, this.circlePaint);
            canvas.drawCircle((float)this.getWidth() / (float)2, (float)this.getHeight() - this.inset, this.radius, this.circlePaint);
            canvas.drawCircle((float)this.getWidth() - this.inset, this.inset, this.radius, this.circlePaint);
            canvas.drawCircle((float)this.getWidth() - this.inset, (float)this.getHeight() - this.inset, this.radius, this.circlePaint);
            canvas.drawLine(this.inset, this.inset, this.inset, (float)this.getHeight() - this.inset, this.linePaint);
            canvas.drawLine((float)this.getWidth() / (float)2, this.inset, (float)this.getWidth() / (float)2, (float)this.getHeight() - this.inset, this.linePaint);
            canvas.drawLine((float)this.getWidth() - this.inset, this.inset, (float)this.getWidth() - this.inset, (float)this.getHeight() - this.inset, this.linePaint);
        }

    }

    public BindingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.style = 1;
        this.linePaint = new Paint();
        this.circlePaint = new Paint();
        Resources resources = this.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        this.density = resources.getDisplayMetrics().density;
        // Without attributes the inset is five density units. At density 3 that is an inset of
        // 15px and a radius of 15 - 3 = 12px.
        float insetFactor = (float)5;
        this.inset = this.density * insetFactor;
        this.radius = this.inset - this.density;
        this.dotColor = context.getColor(R.color.brown_grey_light);
        if (attrs != null) {
            // Indexes 0 to 3 of the BindingView styleable hold style, color, inset and the density
            // override. Each falls back to the value computed above.
            TypedArray array = this.getContext().obtainStyledAttributes(attrs, R.styleable.BindingView, 0, 0);
            Intrinsics.checkNotNullExpressionValue(array, "context.obtainStyledAttr…leAttr,\n        0\n      )");

            try {
                Resources resources1 = this.getResources();
                Intrinsics.checkNotNullExpressionValue(resources1, "resources");
                float density = resources1.getDisplayMetrics().density;
                this.style = array.getInt(0, 1);
                // Pixel sizes are truncated to int, so a 2.625 density gives a default inset of
                // (int)13.125 = 13 and a density override of 2.
                this.inset = (float)array.getDimensionPixelSize(2, (int)(density * insetFactor));
                this.density = (float)array.getDimensionPixelSize(3, (int)density);
                // Recomputed from the attribute values. An inset smaller than the density value
                // gives a negative radius.
                this.radius = this.inset - this.density;
                this.dotColor = array.getColor(1, this.getContext().getColor(R.color.brown_grey_light));
            } finally {
                // The TypedArray is recycled in finally, so it is released even if reading an
                // attribute throws.
                array.recycle();
            }
            this.linePaint.setAntiAlias(true);
            this.linePaint.setStyle(Paint.Style.STROKE);
            // Lines are twice as thick as circle outlines; a density value of 3 gives 6px lines
            // and 3px outlines.
            this.linePaint.setStrokeWidth(this.density * 2);
            this.linePaint.setStrokeCap(Paint.Cap.ROUND);
            this.linePaint.setColor(this.dotColor);
            this.circlePaint.setAntiAlias(true);
            this.circlePaint.setStyle(Paint.Style.STROKE);
            this.circlePaint.setStrokeWidth(this.density);
            this.circlePaint.setColor(this.dotColor);
        }

    }
}
