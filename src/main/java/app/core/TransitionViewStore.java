/*
 * Groups four lookups used by transitions: views by integer id, by transition name and by long
 * key, plus the TransitionValues captured for each view.
 */
package app.core;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.transition.TransitionValues;
import android.util.SparseArray;
import android.view.View;

public class TransitionViewStore {
    public final SparseArray<View> viewIds = new SparseArray<>();
    public final ArrayMap<View, TransitionValues> viewValues = new ArrayMap<>();
    public final ArrayMap<String, View> viewNames = new ArrayMap<>();
    public final LongSparseArray<View> orderedViews = new LongSparseArray<>();
}
