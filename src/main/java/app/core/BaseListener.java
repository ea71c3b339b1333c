/*
 * An abstract base that joins the Listener and Lifecycle interfaces and adds no members of its
 * own.
 */
package app.core;

public abstract class BaseListener implements Listeners.Listener, Listeners.Lifecycle {
}
