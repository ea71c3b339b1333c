package app.core;

import android.net.Uri;

/** Stand-in for androidx.core FontsContractCompat.FontInfo as app.core.ReflectiveFontProvider reads it (fields rather than getters). */
public final class FontRequestCallback {
    public static class FontEntry {
        public Uri uri;
        public int ttcIndex;
        public int weight;
        public boolean italic;
    }
}
