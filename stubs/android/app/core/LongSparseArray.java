package app.core;

/** Stand-in for androidx.collection.LongSparseArray with the members app.core.HolderInfoMap reaches into (mValues, mGarbage and DELETED are package-private or private in collection 1.1.0). */
public class LongSparseArray<E> {
    public static final Object DELETED = new Object();
    public boolean mGarbage;
    public long[] mKeys = new long[0];
    public Object[] mValues = new Object[0];
    public int mSize;

    public int size() {
        return mSize;
    }

    @SuppressWarnings("unchecked")
    public E valueAt(int index) {
        return (E) mValues[index];
    }
}
