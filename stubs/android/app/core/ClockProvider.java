package app.core;

import androidx.work.Logger;

/** Stand-in for a WorkManager Clock interface with its log tag, held by app.core.WorkerConfiguration: work-runtime 2.7.1 has no Clock type. */
public interface ClockProvider {
    String TAG = Logger.tagWithPrefix("Clock");

    long currentTimeMillis();
}
