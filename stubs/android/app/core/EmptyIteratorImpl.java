package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stand-in for kotlin.collections.EmptyIterator (internal in kotlin-stdlib), used by app.core.EmptyIterators. */
public final class EmptyIteratorImpl implements Iterator<Object> {
    @Override public boolean hasNext() { return false; }
    @Override public Object next() { throw new NoSuchElementException(); }
}
