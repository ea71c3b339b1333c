/*
 * Animatable integer property that reads and writes a Drawable's alpha, exposed as the shared
 * INSTANCE for property animators.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

public class DrawableAlphaProperty extends Property {

  public static final Property<Drawable, Integer> INSTANCE = new DrawableAlphaProperty();
  public final WeakHashMap<Drawable, Integer> alphaCache = new WeakHashMap<>();

  @Override
  public Object get(Object object) {
    return ((Drawable) object).getAlpha();
  }

  /**
   * Unboxes the value, so a null Integer throws a NullPointerException.
   */
  @Override
  public void set(Object object, Object object1) {
    ((Drawable) object).setAlpha((Integer) object1);
  }

  public DrawableAlphaProperty() {
    // Declares Integer values under the property name "drawableAlphaCompat".
    super(Integer.class, "drawableAlphaCompat");
  }
}
