package app.core;

/** Stand-in for Room's RoomDatabase nested types (Room is not served) that app.core.DatabaseConfig holds: JournalMode, Migration, Callback. */
public final class DatabaseOptions {
    public enum JournalMode {
        AUTOMATIC,
        TRUNCATE,
        WRITE_AHEAD_LOGGING
    }

    public abstract static class Migration {
    }

    public abstract static class Callback {
    }
}
