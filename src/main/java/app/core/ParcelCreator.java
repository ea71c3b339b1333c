/*
 * Writes and reads SessionData as tagged fields inside one enclosing block. Each field starts with
 * an int header whose low 16 bits give its field id. writeToParcel always emits fields 1, 2, 3, 6
 * and 7, and emits 4 and 8 only when they are non-null. It never writes field 5, so a parcel it
 * produced decodes with a null float. createFromParcel loops over headers until the block end,
 * assigns the known ids and skips the rest, so fields may arrive in any order or be missing.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    public static void writeToParcel(SessionData data, Parcel parcel, int flags) {
        // The returned position must reach finishHeader at the end so that the enclosing block can
        // be closed around every field.
        int header = ParcelUtils.beginHeader(parcel, 20293);
        int version = data.type;
        // The third argument matches the value's byte width: 4 for the int, 8 for the longs and
        // doubles. checkSize on read is given the same widths.
        ParcelUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        
        String appId = data.name;
        ParcelUtils.writeString(parcel, 2, appId, false);
        
        long timestamp = data.timestamp;
        ParcelUtils.writeHeader(parcel, 3, 8);
        parcel.writeLong(timestamp);
        
        // A null duration is left out entirely, and the reader then keeps its local at null.
        Long duration = data.longValue;
        if (duration != null) {
            ParcelUtils.writeHeader(parcel, 4, 8);
            parcel.writeLong(duration);
        }
        
        String origin = data.stringValue;
        ParcelUtils.writeString(parcel, 6, origin, false);
        
        String name = data.source;
        ParcelUtils.writeString(parcel, 7, name, false);
        
        Double ratio = data.doubleValue;
        if (ratio != null) {
            ParcelUtils.writeHeader(parcel, 8, 8);
            parcel.writeDouble(ratio);
        }
        
        ParcelUtils.finishHeader(parcel, header);
    }
    
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The value acts as the block's end position: the loop reads until dataPosition reaches
        // it, and ensureEnd receives it afterwards.
        int sizeHeader = ParcelUtils.readHeader(parcel);
        String appId = null;
        Long duration = null;
        Float floatValue = null;
        String origin = null;
        String name = null;
        Double ratio = null;
        int version = 0;
        long timestamp = 0;

        while (parcel.dataPosition() < sizeHeader) {
            int header = parcel.readInt();
            // Only the low 16 bits identify the field, so a header of 0x00080003 gives id 3.
            int fieldId = 65535 & header;

            switch (fieldId) {
                case 1:
                    version = ParcelUtils.readInt(parcel, header);
                    break;
                case 2:
                    appId = ParcelUtils.readString(parcel, header);
                    break;
                case 3:
                    timestamp = ParcelUtils.readLong(parcel, header);
                    break;
                case 4:
                    int durationSize = ParcelUtils.readHeaderSize(parcel, header);
                    // A zero size marks a field written as null; otherwise the long is read only
                    // after checkSize is given the expected width of 8.
                    if (durationSize == 0) {
                        duration = null;
                    } else {
                        ParcelUtils.checkSize(parcel, durationSize, 8);
                        duration = parcel.readLong();
                    }
                    break;
                case 5:
                    int floatSize = ParcelUtils.readHeaderSize(parcel, header);
                    if (floatSize == 0) {
                        floatValue = null;
                    } else {
                        ParcelUtils.checkSize(parcel, floatSize, 4);
                        floatValue = parcel.readFloat();
                    }
                    break;
                case 6:
                    origin = ParcelUtils.readString(parcel, header);
                    break;
                case 7:
                    name = ParcelUtils.readString(parcel, header);
                    break;
                case 8:
                    int ratioSize = ParcelUtils.readHeaderSize(parcel, header);
                    if (ratioSize == 0) {
                        ratio = null;
                    } else {
                        ParcelUtils.checkSize(parcel, ratioSize, 8);
                        ratio = parcel.readDouble();
                    }
                    break;
                default:
                    // Unknown ids are skipped using their header, so parcels carrying extra fields
                    // still decode.
                    ParcelUtils.skipUnknown(parcel, header);
                    break;
            }
        }
        
        ParcelUtils.ensureEnd(parcel, sizeHeader);
        // Any field that never appeared keeps its default of 0 or null.
        return new SessionData(version, appId, timestamp, duration, floatValue, origin, name, ratio);
    }
    
    @Override
    public final Object[] newArray(int size) {
        return new SessionData[size];
    }
}
