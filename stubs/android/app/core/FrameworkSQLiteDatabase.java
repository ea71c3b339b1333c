package app.core;

/** Stand-in for androidx.sqlite.db.framework FrameworkSQLiteDatabase (sqlite is not served), the unused first argument of app.core.TracingCursorFactory. */
public class FrameworkSQLiteDatabase {
}
