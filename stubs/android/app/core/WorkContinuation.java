package app.core;

/** Stand-in for androidx.work.WorkContinuation as app.core.WorkContinuationImpl extends it (work-runtime 2.7.1's declares abstract then/enqueue/getWorkInfos/combineInternal, which the piece does not implement). */
public abstract class WorkContinuation {
}
