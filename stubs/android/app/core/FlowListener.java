package app.core;

/** Stand-in for databinding's PropertyChangeRegistry (the data-binding runtime is not served), held by app.core.Notifier. */
public interface FlowListener extends ChangeListener {
}
