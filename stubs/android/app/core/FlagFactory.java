package app.core;

/** Stand-in for Play-services measurement internals (not served): the phenotype flag source of one package. */
public class FlagFactory {
    public final String packageName;

    public FlagFactory(String packageName) {
        this.packageName = packageName;
    }

    public static FlagFactory forPackage(String packageName) {
        return new FlagFactory(packageName);
    }
}
