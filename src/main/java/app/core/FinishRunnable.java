/*
 * Lets code that accepts a Runnable close the activity the runnable was built with.
 */
package app.core;

import android.app.Activity;

/** Finishes the given activity when run. */
public final class FinishRunnable implements Runnable {
    private final Activity activity;

    public FinishRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
