/*
 * Reads and writes field-tagged data on an Android Parcel. When writing, setOutputField starts
 * each field with a header of a size placeholder and the field id, and closeField later patches
 * the real size into the placeholder. When reading, readField walks headers forward from mReadPos
 * toward mEnd, using each stored size to jump to the next header. Sub-parcels share the same
 * Parcel and method caches, and their prefix is indented by two spaces.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public class ParcelVersionedParcel extends VersionedParcel
{
    /**
     * Id of the field being written; -1 means none is open, so closeField does nothing before the
     * first setOutputField.
     */
    public int currentField;
    /**
     * Id from the most recently read header; -1 before any header is read.
     */
    public int fieldNumber;
    public final int mEnd;
    public final String mPrefix;
    /**
     * Parcel offset of the next header to read; starts at mStart.
     */
    public int mReadPos;
    public final int mStart;
    public final Parcel parcel;
    /**
     * Maps each written field id to the position of its size placeholder.
     */
    public final SparseIntArray offsets;

    public ParcelVersionedParcel(Parcel parcel)
    {
        // Covers the parcel from its current position to its data size, with fresh caches and an
        // empty prefix.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelVersionedParcel(Parcel parcel, int start, int end, String prefix, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache)
    {
        super(readCache, writeCache, parcelizerCache);
        offsets = new SparseIntArray();
        currentField = -1;
        mReadPos = 0;
        fieldNumber = -1;
        this.parcel = parcel;
        mStart = start;
        mEnd = end;
        mReadPos = start;
        mPrefix = prefix;
    }

    public void closeField()
    {
        int i = currentField;
        if (i >= 0)
        {
            // write the size of the finished field into its placeholder
            int j = offsets.get(i);
            // For example, with the placeholder at 100 and writing at 140, 40 goes in at 100 and
            // the position returns to 140; the size includes the 8 header bytes.
            i = parcel.dataPosition();
            parcel.setDataPosition(j);
            parcel.writeInt(i - j);
            parcel.setDataPosition(i);
        }
    }

    public VersionedParcel createSubParcel()
    {
        Parcel source = parcel;
        // If nothing has been read yet the sub-parcel reads to mEnd; otherwise it stops at
        // mReadPos, the end of the current field.
        ParcelVersionedParcel subParcel = new ParcelVersionedParcel(source, source.dataPosition(), mReadPos == mStart ? mEnd : mReadPos, (new StringBuilder()).append(mPrefix).append("  ").toString(), mReadCache, mWriteCache, mParcelizerCache);
        return subParcel;
    }

    public boolean readBoolean()
    {
        return parcel.readInt() != 0;
    }

    public byte[] readByteArray()
    {
        int i = parcel.readInt();
        // A negative length marks null, matching the -1 writeByteArray writes.
        if (i < 0)
        {
            return null;
        } else
        {
            byte[] bytes = new byte[i];
            parcel.readByteArray(bytes);
            return bytes;
        }
    }

    public CharSequence readCharSequence()
    {
        return (CharSequence)TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    public boolean readField(int i)
    {
        do
        {
            int j = mReadPos;
            boolean found;
            // At the end of the range, the only match left is the last header read.
            if (j >= mEnd)
            {
                if (fieldNumber == i)
                {
                    found = true;
                } else
                {
                    found = false;
                }
                return found;
            }
            int k = fieldNumber;
            if (k == i)
            {
                return true;
            }
            // Ids are compared as decimal strings; for example, with fieldNumber 3 a request for 2
            // returns false without moving.
            if (String.valueOf(k).compareTo(String.valueOf(i)) > 0)
            {
                return false;
            }
            // Reads the header at mReadPos, size first and then id, and leaves the parcel at the
            // field's payload; the next header sits at j + k because the size counts the header
            // too.
            parcel.setDataPosition(j);
            k = parcel.readInt();
            fieldNumber = parcel.readInt();
            mReadPos = j + k;
        } while (true);
    }

    public int readInt()
    {
        return parcel.readInt();
    }

    public <T extends Parcelable> T readParcelable()
    {
        return parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    public String readString()
    {
        return parcel.readString();
    }

    public void setOutputField(int i)
    {
        // The previous field must get its size before the new header moves the write position on.
        closeField();
        currentField = i;
        offsets.put(i, parcel.dataPosition());
        // The placeholder 0 followed by the id is the header layout readField expects.
        parcel.writeInt(0);
        parcel.writeInt(i);
    }

    public void writeBoolean(boolean value)
    {
        parcel.writeInt(value ? 1 : 0);
    }

    public void writeByteArray(byte[] bytes)
    {
        if (bytes != null)
        {
            // The explicit length comes before the Parcel's own array encoding so readByteArray
            // can allocate the array before reading it.
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
            return;
        } else
        {
            parcel.writeInt(-1);
            return;
        }
    }

    public void writeCharSequence(CharSequence value)
    {
        TextUtils.writeToParcel(value, parcel, 0);
    }

    public void writeInt(int i)
    {
        parcel.writeInt(i);
    }

    public void writeParcelable(Parcelable parcelable)
    {
        parcel.writeParcelable(parcelable, 0);
    }

    public void writeString(String value)
    {
        parcel.writeString(value);
    }
}
