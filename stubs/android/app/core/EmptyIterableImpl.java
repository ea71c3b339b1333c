package app.core;

import java.util.Iterator;

/** Stand-in for an empty Iterable of kotlin-stdlib (internal there), used by app.core.EmptyIterators. */
public final class EmptyIterableImpl implements Iterable<Object> {
    @Override public Iterator<Object> iterator() { return new EmptyIteratorImpl(); }
}
