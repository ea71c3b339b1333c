package app.core;

/** Stand-in for retrofit2's package-private ParameterHandler as app.core.ArrayTypeAdapter extends it. */
public abstract class ValueWriter<T> {
    public abstract void write(ValueSink sink, T value);
}
