package app.core;

public final class NotifyListenerTask implements Runnable {
    public final CompletionListenerHolder owner;

    public final TransformResult event;

    public NotifyListenerTask(CompletionListenerHolder owner, TransformResult transformResult) {
        this.owner = owner;
        this.event = transformResult;
    }

    /**
     * Reads and calls the listener while holding the owner's lock. If no listener is set, the
     * event is dropped.
     */
    @Override
    public final void run() {
        synchronized (owner.lock) {
            CompletionListener listener = owner.listener;
            if (listener != null) {
                listener.onComplete(event);
            }
        }
    }
}
