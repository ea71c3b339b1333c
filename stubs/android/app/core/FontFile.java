package app.core;

/** Stand-in for androidx.core FontResourcesParserCompat.FontFileResourceEntry as app.core.ReflectiveFontProvider reads it (fields rather than getters). */
public class FontFile {
    public int resourceId;
    public int ttcIndex;
    public int weight;
    public boolean italic;
}
