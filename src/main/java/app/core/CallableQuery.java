/*
 * Wraps a query with three string arguments as a Callable that runs against the owner's storage
 * database when it is called.
 */
package app.core;

import java.util.concurrent.Callable;

public final class CallableQuery implements Callable {
    public final StorageAccessor owner;

    public CallableQuery(StorageAccessor owner, String first, String second, String third) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    public final String first;
    public final String second;
    public final String third;

    @Override
    public final Object call() {
        Object obj;
        // The storage readiness check runs before database() is used, so the query never starts on
        // storage that fails this check.
        this.owner.storage.checkReady();
        obj = this.first;
        return this.owner.storage.database().query((String) obj, this.second, this.third);
    }
}
