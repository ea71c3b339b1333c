/*
 * Runnable that hands a completed task to the holder's completion listener, reading and calling
 * the listener while holding the holder's lock.
 */
package app.core;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
public final class NotifyListenerTask implements Runnable {
    public final CompletionListenerHolder owner;

    public final Task event;

    public NotifyListenerTask(CompletionListenerHolder owner, Task transformResult) {
        this.owner = owner;
        this.event = transformResult;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            OnCompleteListener listener = owner.listener;
            // A null listener means none is registered, so the result is dropped.
            if (listener != null) {
                listener.onComplete(event);
            }
        }
    }
}
