/*
 * Key-value map limited to booleans, bytes, ints, longs, floats, doubles, strings and arrays of
 * them, with a Java-serialization byte form capped at 10240 bytes. Builder.putAll checks each
 * value's type and boxes primitive arrays. build then wraps the values in a Data and serializes it
 * once, only to enforce the cap. The byte form is an int entry count followed by a UTF key and an
 * object for each entry, and deserialize reads the same layout back. equals compares array values
 * by content, so two Data holding separate but equal arrays are equal.
 */
package app.core;

import androidx.work.Logger;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class Data
{
    /**
     * Collects entries in its own HashMap; repeated putAll calls merge, and a later value for the
     * same key replaces the earlier one.
     */
    public static final class Builder
    {

        public Map<String, Object> values;

        public final Data build()
        {
            // The constructor copies the builder's map, so later putAll calls do not change a Data
            // already built.
            Data data = new Data(values);
            // The bytes are discarded; the call is there to throw IllegalStateException when the
            // encoded form exceeds 10240 bytes, so an oversized Data never leaves build.
            Data.serialize(data);
            return data;
        }

        /**
         * Entries are handled in map order, so if one has an unsupported type, those put before it
         * stay in the builder while the IllegalArgumentException propagates.
         */
        public final Builder putAll(Map<String, Object> map)
        {
            for (Map.Entry<String, Object> entry : map.entrySet())
            {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value == null)
                {
                    values.put(key, null);
                    continue;
                }
                Class valueClass = value.getClass();
                // Matching is by exact class, so a Short or a char[] passes none of these tests
                // and ends at the throw below.
                if (valueClass == Boolean.class || valueClass == Byte.class || valueClass == Integer.class || valueClass == Long.class || valueClass == Float.class || valueClass == Double.class || valueClass == String.class || valueClass == Boolean[].class || valueClass == Byte[].class || valueClass == Integer[].class || valueClass == Long[].class || valueClass == Float[].class || valueClass == Double[].class || valueClass == String[].class)
                {
                    values.put(key, value);
                    continue;
                }
                // primitive arrays are stored as boxed arrays
                if (valueClass == boolean[].class)
                {
                    // For example, boolean[]{true, false} becomes Boolean[]{true, false}, so
                    // equals and toString see an Object[] for every array type.
                    boolean[] source = (boolean[])value;
                    Boolean[] boxed = new Boolean[source.length];
                    for (int i = 0; i < source.length; i++)
                    {
                        boxed[i] = Boolean.valueOf(source[i]);
                    }

                    values.put(key, boxed);
                } else
                if (valueClass == byte[].class)
                {
                    byte[] source = (byte[])value;
                    Byte[] boxed = new Byte[source.length];
                    for (int i = 0; i < source.length; i++)
                    {
                        boxed[i] = Byte.valueOf(source[i]);
                    }

                    values.put(key, boxed);
                } else
                if (valueClass == int[].class)
                {
                    int[] source = (int[])value;
                    Integer[] boxed = new Integer[source.length];
                    for (int i = 0; i < source.length; i++)
                    {
                        boxed[i] = Integer.valueOf(source[i]);
                    }

                    values.put(key, boxed);
                } else
                if (valueClass == long[].class)
                {
                    long[] source = (long[])value;
                    Long[] boxed = new Long[source.length];
                    for (int i = 0; i < source.length; i++)
                    {
                        boxed[i] = Long.valueOf(source[i]);
                    }

                    values.put(key, boxed);
                } else
                if (valueClass == float[].class)
                {
                    float[] source = (float[])value;
                    Float[] boxed = new Float[source.length];
                    for (int i = 0; i < source.length; i++)
                    {
                        boxed[i] = Float.valueOf(source[i]);
                    }

                    values.put(key, boxed);
                } else
                {
                    // double[] is the last accepted type; anything else reaches the exception
                    // naming the key and class.
                    if (valueClass != double[].class)
                    {
                        throw new IllegalArgumentException(String.format("Key %s has invalid type %s", key, valueClass));
                    }
                    double[] source = (double[])value;
                    Double[] boxed = new Double[source.length];
                    for (int i = 0; i < source.length; i++)
                    {
                        boxed[i] = Double.valueOf(source[i]);
                    }

                    values.put(key, boxed);
                }
            }

            return this;
        }

        public Builder()
        {
            values = new HashMap<>();
        }
    }


    public static final String TAG = Logger.tagWithPrefix("Data");
    /**
     * Shared instance with no entries, assigned in the static block.
     */
    public static final Data EMPTY;
    /**
     * Left null by the no-arg constructor; every method here dereferences it, so it must be set
     * before use.
     */
    public Map<String, Object> values;

    public Data()
    {
    }

    public Data(Data data)
    {
        // Copies the map but not the arrays in it, so array values are shared with the source.
        values = new HashMap<>(data.values);
    }

    public Data(Map<String, ?> map)
    {
        values = new HashMap<>(map);
    }

    public static Data deserialize(byte[] bytes)
    {
        // The size cap is checked before any parsing, matching the limit serialize enforces.
        if (bytes.length > 10240)
        {
            throw new IllegalStateException("Data cannot occupy more than 10240 bytes when serialized");
        }
        Map<String, Object> map = new HashMap<>();
        ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
        ObjectInputStream objectInputStream = null;
        try
        {
            objectInputStream = new ObjectInputStream(inputStream);
            // The count comes first; for example, a count of 2 reads two key/object pairs, and a
            // count of zero or below yields an empty Data.
            for (int count = objectInputStream.readInt(); count > 0; count--)
            {
                map.put(objectInputStream.readUTF(), objectInputStream.readObject());
            }
        }
        catch (IOException | ClassNotFoundException e)
        {
            // values read before the failure are kept
        }
        finally
        {
            if (objectInputStream != null)
            {
                try
                {
                    objectInputStream.close();
                }
                catch (IOException ignored) { }
            }
            try
            {
                inputStream.close();
            }
            catch (IOException ignored) { }
        }
        return new Data(map);
    }

    public static byte[] serialize(Data data)
    {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = null;
        try
        {
            try
            {
                objectOutputStream = new ObjectOutputStream(outputStream);
                // Entries are written in the HashMap's iteration order, each as a UTF key followed
                // by the value object.
                objectOutputStream.writeInt(data.values.size());
                for (Map.Entry<String, Object> entry : data.values.entrySet())
                {
                    objectOutputStream.writeUTF(entry.getKey());
                    objectOutputStream.writeObject(entry.getValue());
                }
            }
            catch (IOException e)
            {
                // on a write failure the bytes written so far are returned
                return outputStream.toByteArray();
            }
        }
        finally
        {
            if (objectOutputStream != null)
            {
                try
                {
                    objectOutputStream.close();
                }
                catch (IOException ignored) { }
            }
            try
            {
                outputStream.close();
            }
            catch (IOException ignored) { }
        }
        // Checked after the streams are closed, so bytes still buffered in the object stream have
        // been flushed into the output and count toward the 10240 limit.
        if (outputStream.size() > 10240)
        {
            throw new IllegalStateException("Data cannot occupy more than 10240 bytes when serialized");
        }
        return outputStream.toByteArray();
    }

    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj != null && getClass() == obj.getClass())
        {
            // Different key sets settle the answer before any value is compared.
            if (!values.keySet().equals(((Data)obj).values.keySet()))
            {
                return false;
            }
            Iterator iterator = values.keySet().iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                String key = (String)iterator.next();
                Object value = values.get(key);
                Object otherValue = ((Data)obj).values.get(key);
                // Both values present: arrays are compared with deepEquals, other values with
                // equals.
                if (value != null && otherValue != null)
                {
                    if ((value instanceof Object[]) && (otherValue instanceof Object[]))
                    {
                        if (!Arrays.deepEquals((Object[])value, (Object[])otherValue))
                        {
                            return false;
                        }
                    } else
                    if (!value.equals(otherValue))
                    {
                        return false;
                    }
                } else
                if (value != otherValue)
                {
                    // Here at least one side is null, so the pair matches only when both are null.
                    return false;
                }
            } while (true);
            return true;
        } else
        {
            return false;
        }
    }

    public final int hashCode()
    {
        return values.hashCode() * 31;
    }

    public final String toString()
    {
        StringBuilder builder = new StringBuilder("Data {");
        if (!values.isEmpty())
        {
            String key;
            // The update step appends ", " after every entry, the last one included, so one entry
            // a = Integer[]{1, 2} prints as "Data {a : [1, 2], }".
            for (Iterator iterator = values.keySet().iterator(); iterator.hasNext(); builder.append(", "))
            {
                key = (String)iterator.next();
                builder.append(key);
                builder.append(" : ");
                Object value = values.get(key);
                if (value instanceof Object[])
                {
                    builder.append(Arrays.toString((Object[])value));
                } else
                {
                    builder.append(value);
                }
            }

        }
        builder.append("}");
        return builder.toString();
    }

    static 
    {
        Map<String, Object> map = new HashMap<>();
        Data data = new Data(map);
        // Serializing the empty map runs the same size check every built Data goes through.
        serialize(data);
        EMPTY = data;
    }
}
