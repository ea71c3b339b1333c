package app.core;

import java.util.LinkedHashMap;

/** Stand-in for Gson's internal LinkedTreeMap (insertion-ordered map) that app.core.NestedMap keeps its members in. */
public class ValueMap<K, V> extends LinkedHashMap<K, V> {
}
