/*
 * A value node that holds a string-keyed map of child values, with equality and hash code
 * delegated to that map.
 */
package app.core;

public final class NestedMap extends ValueBase {
   public final ValueMap<String, ValueBase> values = new ValueMap<>();

   public boolean equals(Object other) {
      boolean result;
      if (other != this && (!(other instanceof NestedMap) || !((NestedMap)other).values.equals(this.values))) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public int hashCode() {
      return this.values.hashCode();
   }
}
