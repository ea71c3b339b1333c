package app.core;

/** Stand-in for WorkManager's work-runtime (not on the class path): androidx.work.impl.WorkDatabase with the DAO getters app.core.AlarmScheduler and WorkDeleter use. */
public class WorkDatabase extends Room {
    public final AlarmIdDaoImpl systemIdInfoDao = new AlarmIdDaoImpl();
    public final KeyValueDaoImpl preferenceDao = new KeyValueDaoImpl();
    public final WorkSpecStoreImpl workSpecDao = new WorkSpecStoreImpl();

    public Object systemIdInfoDao() {
        return systemIdInfoDao;
    }

    public Object preferenceDao() {
        return preferenceDao;
    }

    public WorkSpecStore workSpecDao() {
        return workSpecDao;
    }
}
