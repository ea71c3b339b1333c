/*
 * Wraps a Bundle so it can be sent as a safe parcelable and read by key. Iteration is handed to a
 * separate iterator class, and writing puts a copy of the bundle inside a header-framed parcel
 * section.
 */
package app.core;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class ParcelableBundle extends AbstractSafeParcelable implements Iterable<String> {
    public static final Parcelable.Creator<ParcelableBundle> CREATOR = new ParcelableBundleCreator();
    public final Bundle bundle;

    public ParcelableBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Reads the fixed key "value". Bundle.getDouble yields 0.0 when the key is missing or holds
     * another type, so a missing value boxes to 0.0, never null.
     */
    public final Double getDoubleValue() {
        return Double.valueOf(this.bundle.getDouble("value"));
    }

    /**
     * Reads the same key as getDoubleValue, but as a long, so a missing key gives 0.
     */
    public final Long getLongValue() {
        return Long.valueOf(this.bundle.getLong("value"));
    }

    public final String getString(String str) {
        return this.bundle.getString(str);
    }

    /**
     * Returns a new Bundle with the same mappings, so changes a caller makes to it do not touch
     * the wrapped bundle.
     */
    public final Bundle copyBundle() {
        return new Bundle(this.bundle);
    }

    public final Object get(String str) {
        return this.bundle.get(str);
    }

    @Override
    public final Iterator<String> iterator() {
        return new ParcelableBundleIterator(this);
    }

    public final String toString() {
        return this.bundle.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start position returned here must be handed to endHeader, so these two calls have to
        // enclose every field write.
        int start = ParcelUtils.beginHeader(dest, 20293);
        // Writes a copy rather than the field itself, as field number 2.
        ParcelUtils.writeBundle(dest, 2, copyBundle(), false);
        ParcelUtils.endHeader(dest, start);
    }
}
