/*
 * Stores a session made from an event name and its parameters, and reports whether a stored
 * session exists and has expired. recordEvent turns the name into a URI path and the bundle
 * entries into query parameters, then saves that string and the current time to persisted state.
 * hasSession and isSessionExpired read that timestamp; isSessionExpired compares its age with the
 * configured timeout.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import com.google.android.gms.common.util.DefaultClock;

import java.util.Objects;

public final class SessionManager {
    public final ServiceContext appMeasurement;

    public final void recordEvent(String str, Bundle bundle) {
        String str2;
        this.appMeasurement.getScheduler().checkOnWorkerThread();
        if (this.appMeasurement.isDisabled()) {
            return;
        }

        // With an empty bundle nothing is stored. For example, name "open" with a=1 gives
        // "open?a=1", and an empty name gives "auto?a=1".
        if (bundle.isEmpty()) {
            str2 = null;
        } else {
            if (true == str.isEmpty()) {
                str = "auto";
            }
            Uri.Builder builder = new Uri.Builder();
            builder.path(str);
            for (String next : bundle.keySet()) {
                builder.appendQueryParameter(next, bundle.getString(next));
            }
            str2 = builder.build().toString();
        }
        if (!TextUtils.isEmpty(str2)) {
            this.appMeasurement.getPersistedState().sessionParams.set(str2);
            LongPreference timestampPreference = this.appMeasurement.getPersistedState().sessionTimestamp;
            Objects.requireNonNull((DefaultClock) this.appMeasurement.clock);
            timestampPreference.set(System.currentTimeMillis());
        }
    }

    public final boolean isSessionExpired() {
        if (!hasSession()) {
            return false;
        }
        Objects.requireNonNull((DefaultClock) this.appMeasurement.clock);
        return System.currentTimeMillis() - this.appMeasurement.getPersistedState().sessionTimestamp.get() > this.appMeasurement.config.getLong(null, ConfigFlags.SESSION_TIMEOUT);
    }

    public final boolean hasSession() {
        return this.appMeasurement.getPersistedState().sessionTimestamp.get() > 0;
    }

    public SessionManager(ServiceContext ServiceContext) {
        this.appMeasurement = ServiceContext;
    }
}
