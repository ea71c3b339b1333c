package app.core;

/**
 * Marks a binding of the graph that is not built yet; each such field starts with its own
 * instance, which is also the lock for building that one binding.
 */
public final class UnInitialized {
}
