/*
 * Reads and writes a view's accessibility-heading flag as a tagged compat property, casting each
 * stored value to Boolean.
 */
package app.core;

import android.view.View;

public class AccessibilityHeadingProperty extends ViewCompat.ViewPropertyCompat {
   public AccessibilityHeadingProperty(int tagKey, Class type, int minSdk) {
      super(tagKey, type, minSdk);
   }

   @Override
   public Object getValue(View view) {
      return view.isAccessibilityHeading();
   }

   public void setAccessibilityHeading(View view, Object value) {
      view.setAccessibilityHeading((Boolean)value);
   }

   public boolean isDifferent(Object oldValue, Object newValue) {
      // XOR with true negates the equality check, so only unequal values count as different.
      return booleansEqual((Boolean)oldValue, (Boolean)newValue) ^ true;
   }
}
