package app.core;

/** Stand-in for databinding's CallbackRegistry notify call (the data-binding runtime is not served), used by app.core.Notifier. */
public interface ChangeListener {
    void notifyChange(Object sender, int fieldId, Object arg);
}
