package app.core;

/** Stand-in for retrofit2's package-private RequestBuilder, passed through by app.core.ArrayTypeAdapter. */
public class ValueSink {
}
