/*
 * Parcelable record of a named, timestamped attribute value along with its source. At most one of
 * the long, double and string slots holds a value. Records built from an object value get type 2;
 * the full-field constructor accepts type 1, whose number arrives as a float and is widened to
 * double. getValue reads back whichever slot is set, and parceling is delegated to ParcelCreator.
 */
package app.core;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionData extends AbstractSafeParcelable {
   public static final Parcelable.Creator<SessionData> CREATOR = new ParcelCreator();
   public final int type;
   public final String name;
   public final long timestamp;
   public final Long longValue;
   public final Double doubleValue;
   public final String stringValue;
   public final String source;

   public SessionData(String name, long timestamp, Object value, String source) {
      // An empty or null name makes checkNotEmpty throw before any field is set.
      Preconditions.checkNotEmpty(name);
      this.type = 2;
      this.name = name;
      this.timestamp = timestamp;
      this.source = source;
      // A null value leaves all three slots null, so getValue returns null.
      if (value == null) {
         this.longValue = null;
         this.doubleValue = null;
         this.stringValue = null;
      } else if (value instanceof Long) {
         this.longValue = (Long)value;
         this.doubleValue = null;
         this.stringValue = null;
      } else if (value instanceof String) {
         this.longValue = null;
         this.doubleValue = null;
         this.stringValue = (String)value;
      } else {
         // Only Long, String and Double are accepted; for example an Integer 5 throws, while 5L
         // goes to longValue.
         if (!(value instanceof Double)) {
            throw new IllegalArgumentException("User attribute given of un-supported type");
         }

         this.longValue = null;
         this.doubleValue = (Double)value;
         this.stringValue = null;
      }

   }

   public SessionData(int type, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String source, Double doubleValue) {
      this.type = type;
      this.name = name;
      this.timestamp = timestamp;
      this.longValue = longValue;
      // version 1 stored the number as a float
      if (type == 1) {
         // For type 1 the double slot comes from the float, and the doubleValue argument is
         // ignored.
         Double converted;
         if (floatValue != null) {
            converted = floatValue.doubleValue();
         } else {
            converted = null;
         }

         this.doubleValue = converted;
      } else {
         // For any other type floatValue is ignored.
         this.doubleValue = doubleValue;
      }

      this.stringValue = stringValue;
      this.source = source;
   }

   public SessionData(SessionRecord record) {
      this(record.name, record.timestamp, record.value, record.source);
   }

   public final Object getValue() {
      Long longValue = this.longValue;
      if (longValue != null) {
         return longValue;
      } else {
         Double doubleValue = this.doubleValue;
         if (doubleValue != null) {
            return doubleValue;
         } else {
            String stringValue = this.stringValue;
            // Slots are checked in the order long, double, string, and null is returned when all
            // three are empty.
            return stringValue != null ? stringValue : null;
         }
      }
   }

   public final void writeToParcel(Parcel parcel, int flags) {
      ParcelCreator.writeToParcel(this, parcel, flags);
   }
}
