package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import javax.inject.Provider;

/** Stand-in for play-services-basement's SafeParcelWriter/SafeParcelReader and the measurement supplier helpers, under the one name app.core's measurement pieces give them (the served basement has the writer and reader under other names and signatures, and not the suppliers). */
public final class ParcelUtils {
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void endHeader(Parcel parcel, int start) {
        finishHeader(parcel, start);
    }

    /**
     * Unlike SafeParcelWriter, which writes a size of 0xFFFF or more as the 0xFFFF0000 marker plus
     * a separate size int, this always shifts the size into the top 16 bits.
     */
    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        writeHeader(parcel, id, size);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, start);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeBundle(value);
        finishHeader(parcel, start);
    }

    public static int readHeaderSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    /**
     * Unlike SafeParcelReader.validateObjectHeader, this does not check the header's field id or
     * that the end lies inside the parcel.
     */
    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readHeaderSize(parcel, header);
        return parcel.dataPosition() + size;
    }

    /**
     * Throws IllegalStateException where SafeParcelReader throws its ParseException; ensureEnd
     * does the same.
     */
    public static void checkSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new IllegalStateException("Expected size " + expected + " got " + size);
        }
    }

    public static int readInt(Parcel parcel, int header) {
        checkSize(parcel, readHeaderSize(parcel, header), 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        checkSize(parcel, readHeaderSize(parcel, header), 8);
        return parcel.readLong();
    }

    public static String readString(Parcel parcel, int header) {
        int size = readHeaderSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void skipUnknown(Parcel parcel, int header) {
        int size = readHeaderSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }

    public static String checkNotEmpty(String value) {
        return com.google.android.gms.common.internal.Preconditions.checkNotEmpty(value);
    }

    public static <T> Provider<T> share(Provider<T> provider) {
        return provider;
    }

    public static <T> Supplier<T> memoize(Provider<T> provider) {
        return provider::get;
    }

    public static <T> Provider<T> wrapProvider(Provider<T> provider) {
        return provider;
    }
}
