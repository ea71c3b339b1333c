package app.core;

/** Stand-in for Play-services measurement internals (not served): the measurement storage accessor app.core.CallableQuery queries. */
public class StorageAccessor {
    public final Storage storage = new Storage();

    public static class Storage {
        public final Database database = new Database();

        public void checkReady() {
        }

        public Database database() {
            return database;
        }
    }

    public static class Database {
        public Object query(String first, String second, String third) {
            return null;
        }
    }
}
