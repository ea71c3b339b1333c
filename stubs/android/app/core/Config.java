package app.core;

/** Stand-in for Firebase Remote Config's fetch-handler types (firebase-config is not served) that app.core.ThenStep names: the fetched item and the generated switch table. */
public final class Config {
    public static final int[] switchTable = new int[0];

    public static class ConfigItem {
    }
}
