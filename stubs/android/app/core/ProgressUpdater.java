package app.core;

/** Stand-in for androidx.work.ProgressUpdater as app.core.WorkProgressUpdater implements it, without members (work-runtime 2.7.1's declares updateProgress, which the piece does not implement). */
public interface ProgressUpdater {
}
