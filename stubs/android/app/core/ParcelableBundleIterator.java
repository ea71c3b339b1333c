package app.core;

import java.util.Iterator;

/** Stand-in for Play-services measurement internals (not served): the key iterator of app.core.ParcelableBundle. */
public class ParcelableBundleIterator implements Iterator<String> {
    private final Iterator<String> keys;

    public ParcelableBundleIterator(ParcelableBundle bundle) {
        this.keys = bundle.bundle.keySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public String next() {
        return keys.next();
    }
}
