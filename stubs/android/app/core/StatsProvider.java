package app.core;

/** Stand-in for Play-services measurement internals (not served): the phenotype flag value supplier the flag classes implement. */
public interface StatsProvider {
    Object get();
}
