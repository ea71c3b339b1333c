package app.core;

/** Stand-in for Play-services measurement internals (not served): the shared value app.core.SharedSupplier supplies. */
public class SharedData {
}
