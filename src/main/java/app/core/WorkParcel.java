/*
 * Parcelable snapshot of a work item: its UUID, an int state taken from the builder's node id, its
 * input Bundle, and a Bundle filled by the builder's saved-state controller. writeToParcel and the
 * Parcel constructor must read and write the fields in the same order.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

@SuppressLint("BanParcelableUsage")
public final class WorkParcel implements Parcelable {
    public static final Creator<WorkParcel> CREATOR = new Creator<WorkParcel>() {
        @Override
        public WorkParcel createFromParcel(Parcel in) {
            return new WorkParcel(in);
        }

        @Override
        public WorkParcel[] newArray(int size) {
            return new WorkParcel[size];
        }
    };

    public final UUID workId;
    public final int state;
    public final Bundle inputData;
    public final Bundle progressData;

    public WorkParcel(WorkBuilder builder) {
        workId = builder.id;
        state = builder.node.id;
        inputData = builder.inputData;
        // A fresh Bundle is handed to saveState, which writes the builder's state into it.
        progressData = new Bundle();
        builder.savedStateController.saveState(progressData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The UUID travels as its string form and is parsed back with UUID.fromString.
        dest.writeString(workId.toString());
        dest.writeInt(state);
        dest.writeBundle(inputData);
        dest.writeBundle(progressData);
    }

    public WorkParcel(Parcel parcel) {
        workId = UUID.fromString(parcel.readString());
        state = parcel.readInt();
        // Both bundles are read with this class's loader so that custom Parcelables inside them
        // can be rebuilt.
        inputData = parcel.readBundle(WorkParcel.class.getClassLoader());
        progressData = parcel.readBundle(WorkParcel.class.getClassLoader());
    }
}
