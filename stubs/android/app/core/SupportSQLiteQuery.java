package app.core;

/** Stand-in for androidx.sqlite SupportSQLiteQuery (sqlite is not served), used by app.core.TracingCursorFactory. */
public interface SupportSQLiteQuery {
    void bindTo(FrameworkSQLiteProgram program);
}
