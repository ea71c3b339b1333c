package app.core;

import java.lang.reflect.Array;

// Writes every element of an array value with the element writer; null arrays are skipped.
public class ArrayTypeAdapter extends ValueWriter<Object> {
   public final ValueWriter elementWriter;

   public ArrayTypeAdapter(ValueWriter elementWriter) {
      this.elementWriter = elementWriter;
   }

   @Override
   public void write(ValueSink sink, Object value) {
      if (value != null) {
         // Array.getLength and Array.get also accept primitive arrays, so such elements reach the
         // element writer boxed.
         int length = Array.getLength(value);

         for(int index = 0; index < length; ++index) {
            this.elementWriter.write(sink, Array.get(value, index));
         }
      }

   }
}
