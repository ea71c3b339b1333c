/*
 * Wraps a platform AudioAttributes so that equality, hashing and the text form all come from the
 * wrapped object. The legacy stream type travels alongside it but plays no part in equality or
 * hashing.
 */
package app.core;

import android.annotation.TargetApi;
import android.media.AudioAttributes;

@TargetApi(21)
public class AudioAttributesWrapper implements AudioAttributesImpl {
    public AudioAttributes attributes;
    /**
     * Starts at -1 until something assigns a stream type.
     */
    public int legacyStreamType = -1;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AudioAttributesWrapper)) {
            return false;
        }
        return attributes.equals(((AudioAttributesWrapper) obj).attributes);
    }

    @Override
    public int hashCode() {
        return attributes.hashCode();
    }

    @Override
    public String toString() {
        return "AudioAttributesCompat: audioattributes=" + attributes;
    }
}
