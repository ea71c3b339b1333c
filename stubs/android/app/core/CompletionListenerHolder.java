package app.core;

import com.google.android.gms.tasks.OnCompleteListener;

/** Stand-in for play-services-tasks' obfuscated OnComplete dispatcher state (zzi: lock and listener) read by app.core.NotifyListenerTask. */
public class CompletionListenerHolder {
    public final Object lock = new Object();
    public OnCompleteListener listener;
}
