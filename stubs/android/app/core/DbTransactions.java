package app.core;

/** Stand-in for datatransport's transport-runtime SQLiteEventStore's Function interface and its encoding constant, as app.core.BlobConcatenator and DbOpenErrorMapper use them. */
public final class DbTransactions {
    public static Encoding $encoding;

    public interface Transform {
        Object apply(Object input);
    }
}
