package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play-services measurement internals (not served): the CREATOR of app.core.ParcelableBundle (EventParams). */
public class ParcelableBundleCreator implements Parcelable.Creator<ParcelableBundle> {
    @Override
    public ParcelableBundle createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((header & 0xFFFF) == 2) {
                int size = ParcelUtils.readHeaderSize(parcel, header);
                int start = parcel.dataPosition();
                bundle = parcel.readBundle(ParcelableBundle.class.getClassLoader());
                parcel.setDataPosition(start + size);
            } else {
                ParcelUtils.skipUnknown(parcel, header);
            }
        }
        ParcelUtils.ensureEnd(parcel, end);
        return new ParcelableBundle(bundle == null ? new Bundle() : bundle);
    }

    @Override
    public ParcelableBundle[] newArray(int size) {
        return new ParcelableBundle[size];
    }
}
