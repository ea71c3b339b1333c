/*
 * Cancels every work item returned for a given work spec id inside one database transaction, which
 * is marked successful only after the loop finishes. Then, if asked, it passes the configuration,
 * database and schedulers to SchedulerUtils to reschedule.
 */
package app.core;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpecDao;

import java.util.ArrayList;

public class WorkDeleter extends WorkCancelTask {
    public final WorkManagerCore workManager;
    public final String workSpecId;
    public final boolean reschedule;

    public WorkDeleter(WorkManagerCore workManager,
                String workSpecId,
                boolean reschedule) {
        this.workManager = workManager;
        this.workSpecId = workSpecId;
        this.reschedule = reschedule;
    }

    @Override
    public void execute() {
        WorkDatabase workDatabase = workManager.workDatabase;
        workDatabase.beginTransaction();
        try {
            WorkSpecDao workSpecDao = workDatabase.workSpecDao();

            for (String id : (ArrayList<String>) (ArrayList) ((WorkSpecStoreImpl) workSpecDao).getWorkIdsFor(workSpecId)) {
                cancelWork(workManager, id);
            }

            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }

        // Rescheduling runs after endTransaction, so the schedulers see the database state that
        // follows the cancellations.
        if (reschedule) {
            SchedulerUtils.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers);
        }
    }
}
