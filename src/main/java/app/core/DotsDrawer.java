package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Paints a grid of dots over a view: one dot of the given radius and colour every spacing pixels
 * in both directions, the first half a spacing in from the top-left corner.
 */
public final class DotsDrawer {

  public final float spacing;

  public final float radius;

  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public DotsDrawer(float spacing, float radius, int color) {
    this.spacing = spacing;
    this.radius = radius;
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(color);
  }

  public void draw(Canvas canvas, int width, int height) {
    if (spacing <= 0f) {
      return;
    }
    for (float y = spacing / 2f; y < height; y += spacing) {
      for (float x = spacing / 2f; x < width; x += spacing) {
        canvas.drawCircle(x, y, radius, paint);
      }
    }
  }
}
