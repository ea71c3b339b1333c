package app.core;

/** Stand-in for Play-services measurement internals (not served): the conditional user property parcel. */
public class ConditionalPropertyParcel {
}
