/*
 * Boolean queries for whether a state is empty, loading, failed or ready.
 */
package app.core;

public interface StateFlags {
    public boolean isEmpty();
    public boolean isLoading();
    public boolean isFailed();
    public boolean isReady();
}
