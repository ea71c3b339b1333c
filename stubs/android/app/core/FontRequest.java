package app.core;

/** Stand-in for androidx.core FontResourcesParserCompat.FontFamilyFilesResourceEntry as app.core.ReflectiveFontProvider reads it (entries as a field). */
public class FontRequest {
    public FontFile[] entries = new FontFile[0];
}
