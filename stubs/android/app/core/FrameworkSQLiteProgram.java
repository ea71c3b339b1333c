package app.core;

import android.database.sqlite.SQLiteProgram;

/** Stand-in for androidx.sqlite.db.framework FrameworkSQLiteProgram (package-private; sqlite is not served), built by app.core.TracingCursorFactory. */
public class FrameworkSQLiteProgram {
    public final SQLiteProgram delegate;

    public FrameworkSQLiteProgram(SQLiteProgram delegate) {
        this.delegate = delegate;
    }
}
