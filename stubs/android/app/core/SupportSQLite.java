package app.core;

/** Stand-in for androidx.sqlite SupportSQLiteOpenHelper (sqlite is not served): the factory type app.core.DatabaseConfig holds. */
public final class SupportSQLite {
    public interface OpenHelperFactory {
    }
}
