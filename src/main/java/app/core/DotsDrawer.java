package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Paints a grid of dots over a view: dots of the given radius and colour, spacing pixels apart,
 * starting half a spacing in from the top-left corner.
 */
public final class DotsDrawer {
    private final float spacing;
    private final float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DotsDrawer(float spacing, float radius, int color) {
        this.spacing = spacing;
        this.radius = radius;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    public void draw(Canvas canvas, int width, int height) {
        if (spacing <= 0) {
            return;
        }
        for (float y = spacing / 2; y < height; y += spacing) {
            for (float x = spacing / 2; x < width; x += spacing) {
                canvas.drawCircle(x, y, radius, paint);
            }
        }
    }
}
