/*
 * Cancels one work item by id, then reschedules pending work with the manager's configuration,
 * database and scheduler.
 */
package app.core;

import androidx.work.impl.WorkDatabase;
import java.util.UUID;

/**
 * Cancels the work with the given id inside a database transaction, then reschedules work.
 */
public class CancelWorkRunnable extends WorkRunnableBase {

    public final WorkManagerImpl workManagerImpl;
    public final UUID workId;

    public CancelWorkRunnable(WorkManagerImpl impl, UUID id) {
        workManagerImpl = impl;
        workId = id;
    }

    @Override
    public void runInternal() {
        WorkDatabase workDatabase = workManagerImpl.database;
        // The cancel runs in a transaction, so its database changes are committed together or not
        // at all.
        workDatabase.beginTransaction();
        try {
            cancelWorkById(workManagerImpl, workId.toString());
            workDatabase.setTransactionSuccessful();
        } finally {
            // Running in finally rolls the transaction back if cancelWorkById throws, because
            // setTransactionSuccessful was never reached.
            workDatabase.endTransaction();
        }
        // Rescheduling happens only after the transaction has ended, and only if the cancel did
        // not throw.
        SchedulerUtils.reschedulePendingWork(
                workManagerImpl.configuration,
                workManagerImpl.database,
                workManagerImpl.scheduler);
    }

}
