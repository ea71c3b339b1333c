/*
 * Holds one shared static iterator and one shared static iterable instance for reuse.
 */
package app.core;

import java.util.Iterator;

public final class EmptyIterators {
   public static final Iterator<Object> emptyIterator = new EmptyIteratorImpl();
   public static final Iterable<Object> emptyIterable = new EmptyIterableImpl();
}
