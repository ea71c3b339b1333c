package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import android.os.Handler;

/**
 * Hands actions to an {@link ActionExecutor} by posting them to the front of the handler's queue.
 * An action that is still pending is run before the next one is posted.
 */
public class ActionDispatcher {

    /**
     * The most recently posted action.
     */
    public PendingAction pending;

    /**
     * Handler of the thread that created this dispatcher.
     */
    public final Handler handler;

    /**
     * Handles action execution delegation.
     */
    public final LifecycleRegistry delegate;

    public ActionDispatcher(LifecycleOwner owner) {
        delegate = new LifecycleRegistry(owner);
        // The no-argument Handler binds to the calling thread's Looper and throws on a thread that
        // has none.
        handler = new Handler();
    }

    /**
     * A still-pending previous action runs here first. Each post jumps to the front of the queue,
     * so this keeps the actions in order, and the queued copy then finds executed set and does
     * nothing.
     */
    public final void post(Lifecycle.Event request) {
        //Run the previous action if it is still pending
        if(pending != null) pending.run();
        //Queue up this action execution and remember it as pending
        handler.postAtFrontOfQueue(pending = new PendingAction(delegate, request));
    }


    /**
     * Represents an action that is executed at most once.
     */
    public static class PendingAction implements Runnable {

        public final LifecycleRegistry target;
        public final Lifecycle.Event request;
        public boolean executed = false;

        public PendingAction(LifecycleRegistry target, Lifecycle.Event request) {
            this.target = target;
            this.request = request;
        }

        @Override
        public void run() {
            // executed is set only after execute returns, so an exception leaves the action able
            // to run again.
            if(!executed) {
                target.handleLifecycleEvent(request);
                executed = true;
            }
        }

    }

}
