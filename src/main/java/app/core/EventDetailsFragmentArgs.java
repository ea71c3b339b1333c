/*
 * Holds the one required navigation argument, an event item, and rebuilds it from a Bundle.
 * fromBundle checks in turn that the key is present, that the type can live in a bundle and that
 * the value is non-null, and throws on the first check that fails. Equality and hashing go by the
 * event alone.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.fenrazo.anat.domain.events.model.EventItem;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class EventDetailsFragmentArgs implements NavArgs {
    public final EventItem event;

    public EventDetailsFragmentArgs(EventItem event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.event = event;
    }

    /**
     * Three ways to fail: a missing key or a null value gives IllegalArgumentException, and a type
     * that is neither Parcelable nor Serializable gives UnsupportedOperationException.
     */
    public static final EventDetailsFragmentArgs fromBundle(Bundle bundle) {
        EventItem event;
        if (Helpers.bundleHasKey(bundle, "bundle", EventDetailsFragmentArgs.class, "event")) {
            // This type check runs before the value is read, so an unstorable type fails with a
            // clear message rather than at the cast.
            if (!Parcelable.class.isAssignableFrom(EventItem.class) && !Serializable.class.isAssignableFrom(EventItem.class)) {
                throw new UnsupportedOperationException(Helpers.appendClassName(EventItem.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
            // A key that is present but mapped to null comes back as null here and is rejected
            // just below.
            event = (EventItem) bundle.get("event");
            if (event == null) {
                throw new IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue");
        }
        return new EventDetailsFragmentArgs(event);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof EventDetailsFragmentArgs) && Intrinsics.areEqual(this.event, ((EventDetailsFragmentArgs) other).event);
    }

    @Override
    public int hashCode() {
        EventItem eventItem = this.event;
        // Null hashes to 0, which matches areEqual treating two null events as equal.
        return eventItem != null ? eventItem.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append((Object) "EventDetailsFragmentArgs(event=");
        sb.append(this.event);
        sb.append(')');
        return sb.toString();
    }
}
