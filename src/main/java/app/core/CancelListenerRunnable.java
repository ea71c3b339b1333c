/*
 * Runnable that notifies the dispatcher's cancel listener, if one is set, while holding the
 * dispatcher's lock.
 */
package app.core;

import com.google.android.gms.tasks.OnCanceledListener;
/**
 * Cancel listener for completion dispatcher.
 */
public final class CancelListenerRunnable implements Runnable {

    public final CompletionDispatcher owner;

    public CancelListenerRunnable(CompletionDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Reading and calling the listener under the lock keeps code that uses the same lock from
        // swapping or clearing it mid-call.
        synchronized (owner.lock) {
            OnCanceledListener listener = owner.listener;
            if (listener != null) {
                listener.onCanceled();
            }
        }
    }
}
