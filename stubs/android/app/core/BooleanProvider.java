package app.core;

/** Stand-in for Play-services measurement internals (not served): the boolean flag-reader interface app.core.RemoteDynamiteFlag implements. */
public interface BooleanProvider {
    boolean getAsBoolean();
}
