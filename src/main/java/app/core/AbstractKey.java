/*
 * Serves as a coroutine context key for an element subtype E of base B, storing a cast function
 * and a base key; chained keys are flattened, so baseKey is never itself an AbstractKey.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext;
public abstract class AbstractKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    public final Function1<CoroutineContext.Element, E> safeCast;
    public final CoroutineContext.Key<?> baseKey;

    public AbstractKey(CoroutineContext.Key<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> safeCast) {
        this.safeCast = (Function1<CoroutineContext.Element, E>) (Function1) safeCast;
        // Nested keys resolve to the outermost base key
        this.baseKey = baseKey instanceof AbstractKey ? ((AbstractKey) baseKey).baseKey : baseKey;
    }
}
