package app.core;

/** Stand-in for WorkManager's work-runtime (not on the class path): the RoomDatabase transaction calls app.core.CancelWorkRunnable makes (Room is not on the class path either). */
public class Room {
    public void beginTransaction() {
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
    }
}
