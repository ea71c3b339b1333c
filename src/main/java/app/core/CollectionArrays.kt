package app.core

internal val EMPTY_ARRAY = arrayOfNulls<Any>(0);

internal fun Collection<*>.toObjectArray(): Array<Any?> {
    if (this.size == 0) return EMPTY_ARRAY
    val it = this.iterator()
    // The iterator decides, because size can disagree with it if the collection changes between
    // the two calls.
    if (!it.hasNext()) return EMPTY_ARRAY
    var i = 0
    var w = arrayOfNulls<Any?>(this.size)
    while (true) {
        w[i++] = it.next()
        if (i >= w.size) {
            // array is full, fast check for the end
            if (!it.hasNext()) return w
            // slow path: grow by about half, capped near the maximum array size
            var newSize = (i * 3 + 1) ushr 1
            // ushr reads an overflowed i * 3 + 1 as unsigned, so newSize only drops to i or below
            // past 2^32; then the cap applies.
            if (newSize <= i) {
                if (i >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            w = w.copyOf(newSize)
        } else if (!it.hasNext()) {
            // cut down to the actual size
            return w.copyOf(i)
        }
    }
}

internal fun Collection<*>.toTypedArray(array: Array<Any?>): Array<Any?> {
    if (this.size == 0) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val it = this.iterator()
    if (!it.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    var i = 0
    // Reflection keeps the runtime component type of the passed array.
    var w = if (this.size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, this.size) as Array<Any?>
    while (true) {
        w[i++] = it.next()
        if (i >= w.size) {
            // array is full, fast check for the end
            if (!it.hasNext()) return w
            // slow path: grow by about half, capped near the maximum array size
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                if (i >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            w = w.copyOf(newSize)
        } else if (!it.hasNext()) {
            // cut down to the actual size
            if (w === array) {
                // A null right after the last element marks the end in a longer caller array.
                array[i] = null
                return array
            } else {
                return w.copyOf(i)
            }
        }
    }
}
