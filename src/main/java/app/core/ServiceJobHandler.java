/*
 * Contract for a service that handles intents, reports whether a start id has been stopped, and
 * finishes jobs with an optional reschedule.
 */
package app.core;

import android.app.job.JobParameters;
import android.content.Intent;

public interface ServiceJobHandler
{
    void handleIntent(Intent intent);

    boolean isStopped(int startId);

    void jobFinished(JobParameters params, boolean needsReschedule);
}
