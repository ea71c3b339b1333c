package app.core;

/** Stand-in for Play-services measurement internals (not served): the measurement phenotype bootstrap call. */
public final class Bootstrap {
    public static void init() {
    }
}
