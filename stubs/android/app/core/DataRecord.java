package app.core;

/** Stand-in for Play-services measurement internals (not served): a queued measurement upload record. */
public class DataRecord {
}
