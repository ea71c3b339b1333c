/*
 * Holds the settings used to build a Room database in public final fields fixed at construction,
 * and decides whether a change between two schema versions needs a migration.
 */
package app.core;

import android.content.Context;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public class DatabaseConfig {
    /**
     * Returned by isMigrationRequired in every case the early return does not cover.
     */
    public final boolean requireMigration;
    public final Context context;
    public final String name;
    public final SupportSQLiteOpenHelper.Factory openHelperFactory;
    public final RoomDatabase.JournalMode journalMode;
    public final List<Migration> migrations;
    public final RoomDatabase.Callback callback;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public final boolean multiInstanceInvalidation;
    /**
     * Besides being a setting of its own, this flag gates the early false in isMigrationRequired.
     */
    public final boolean allowMainThreadQueries;

    /**
     * Each field is assigned once here and there are no setters, so the settings stay as passed.
     */
    public DatabaseConfig(Context context, String name, SupportSQLiteOpenHelper.Factory openHelperFactory, RoomDatabase.JournalMode journalMode, List<Migration> migrations, boolean requireMigration, RoomDatabase.Callback callback, Executor queryExecutor, Executor transactionExecutor, boolean multiInstance, boolean multiInstanceInvalidation, boolean allowMainThreadQueries, Set<Integer> requiredQueries, String typeConverters, File autoMigrationSpecs) {
        super();
        this.openHelperFactory = openHelperFactory;
        this.context = context;
        this.name = name;
        this.journalMode = journalMode;
        this.migrations = migrations;
        this.requireMigration = requireMigration;
        this.callback = callback;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.multiInstanceInvalidation = multiInstanceInvalidation;
        this.allowMainThreadQueries = allowMainThreadQueries;
    }

    /**
     * Returns false when nextVersion is greater than adjustedVersion and allowMainThreadQueries is
     * true. Otherwise it returns requireMigration. For example, 3 and 2 give false; 2 and
     * 3 give requireMigration.
     */
    public boolean isMigrationRequired(int nextVersion, int adjustedVersion) {
        // Going to a lower version needs no migration when allowMainThreadQueries is set.
        if (nextVersion > adjustedVersion && allowMainThreadQueries) {
            // Both conditions are needed: (5, 4) returns false here only when
            // allowMainThreadQueries is true, and with it false the call falls through.
            return false;
        }
        // Every other case, including equal versions such as (3, 3), returns the stored flag
        // unchanged.
        return requireMigration;
    }
}
