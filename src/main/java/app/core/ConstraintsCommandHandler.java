/*
 * Holds the context, start id and dispatcher for one command, and builds a constraints tracker on
 * the dispatcher's task executor.
 */
package app.core;

import android.content.Context;
import androidx.work.Logger;

public class ConstraintsCommandHandler {

    public static final String TAG = Logger.tagWithPrefix("ConstraintsCmdHandler");

    public final Context context;

    public final int startId;

    public final AlarmDispatcher dispatcher;

    public final ConstraintsTracker constraintsTracker;

    public ConstraintsCommandHandler(Context context, int startId,
                                     AlarmDispatcher dispatcher) {
        this.context = context;
        this.startId = startId;
        this.dispatcher = dispatcher;
        // This must run after the dispatcher field is set, because the executor is read through
        // it. The third argument is passed as null.
        this.constraintsTracker = new ConstraintsTracker(context, this.dispatcher.taskExecutor, null);
    }

}
