/*
 * Cursor factory that has a SupportSQLiteQuery bind its arguments to each framework SQLiteQuery,
 * then returns a plain SQLiteCursor over that same query.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

public class TracingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final SupportSQLiteQuery tracer;

    public TracingCursorFactory(FrameworkSQLiteDatabase type, SupportSQLiteQuery tracer) {
        this.tracer = tracer;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        // Arguments are bound through a program wrapper around the query, and this happens before
        // the cursor is created over that query.
        this.tracer.bindTo(new FrameworkSQLiteProgram(query));
        return new SQLiteCursor(masterQuery, editTable, query);
    }
}
