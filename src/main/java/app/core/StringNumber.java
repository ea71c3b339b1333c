/*
 * A Number backed by its decimal text, which is parsed again on every conversion. Equality and
 * hashing use the text, so "1" and "1.0" are not equal. Serialization swaps in a BigDecimal built
 * from the same text.
 */
package app.core;

import java.math.BigDecimal;

public final class StringNumber extends Number {
   private final String value;

   public StringNumber(String value) {
      this.value = value;
   }

   // Serialized as a BigDecimal.
   private Object writeReplace() {
      return new BigDecimal(this.value);
   }

   public double doubleValue() {
      return Double.parseDouble(this.value);
   }

   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         result = true;
      } else if (other instanceof StringNumber) {
         StringNumber that = (StringNumber)other;
         String value = this.value;
         String otherValue = that.value;
         // The same reference or equal text counts as equal.
         if (value != otherValue && !value.equals(otherValue)) {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   public float floatValue() {
      return Float.parseFloat(this.value);
   }

   public int hashCode() {
      return this.value.hashCode();
   }

   // Falls back to long and then BigDecimal parsing, truncating to int.
   public int intValue() {
      int result;
      try {
         result = Integer.parseInt(this.value);
      } catch (NumberFormatException e) {
         long longValue;
         try {
            longValue = Long.parseLong(this.value);
         } catch (NumberFormatException e2) {
            // For text like "2.9", BigDecimal.intValue drops the fraction and gives 2.
            return (new BigDecimal(this.value)).intValue();
         }

         // Values beyond int range keep their low 32 bits, so 4294967297 becomes 1.
         result = (int)longValue;
      }

      return result;
   }

   public long longValue() {
      long result;
      try {
         result = Long.parseLong(this.value);
      } catch (NumberFormatException e) {
         // Non-integer text such as "7.5" goes through BigDecimal and truncates to 7, while text
         // that is not a number throws NumberFormatException.
         result = (new BigDecimal(this.value)).longValue();
      }

      return result;
   }

   public String toString() {
      return this.value;
   }
}
