package app.core;

import android.os.Parcelable;

/** Stand-in for play-services-basement's AbstractSafeParcelable (not on the class path), extended by app.core.SessionData. */
public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
