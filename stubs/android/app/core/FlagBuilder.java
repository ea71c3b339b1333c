package app.core;

/** Stand-in for Play-services measurement internals (not served): the phenotype flag builder of one package. */
public class FlagBuilder {
    public final FlagFactory factory;

    public FlagBuilder(FlagFactory factory) {
        this.factory = factory;
    }

    public Flag<Boolean> booleanFlag(String name, boolean defaultValue) {
        return new Flag<>(name, defaultValue);
    }

    public Flag<Boolean> createBoolean(String name, Boolean defaultValue) {
        return new Flag<>(name, defaultValue);
    }

    public Flag<Long> createLong(String name, long defaultValue) {
        return new Flag<>(name, defaultValue);
    }
}
