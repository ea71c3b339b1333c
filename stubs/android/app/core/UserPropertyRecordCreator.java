package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play-services measurement internals (not served): the CREATOR of app.core.UserPropertyRecord (its reading half is not in the copy). */
public class UserPropertyRecordCreator implements Parcelable.Creator<UserPropertyRecord> {
    @Override
    public UserPropertyRecord createFromParcel(Parcel parcel) {
        throw new UnsupportedOperationException("UserPropertyRecord is only written");
    }

    @Override
    public UserPropertyRecord[] newArray(int size) {
        return new UserPropertyRecord[size];
    }
}
