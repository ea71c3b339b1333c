package app.core;

/**
 * Key for element subtype E under base type B; safeCast narrows a generic element to E.
 */
public abstract class AbstractKey<B extends ElementContext.Element, E extends B> implements ElementContext.Key<E> {
    public final SingleArgFunction<ElementContext.Element, E> safeCast;
    public final ElementContext.Key<?> baseKey;

    public AbstractKey(ElementContext.Key<B> baseKey, SingleArgFunction<? super ElementContext.Element, ? extends E> safeCast) {
        // Unchecked cast only widens the declared function type; it is still used as Element to E.
        this.safeCast = (SingleArgFunction<ElementContext.Element, E>) (SingleArgFunction) safeCast;
        // Nested keys resolve to the outermost base key
        this.baseKey = baseKey instanceof AbstractKey ? ((AbstractKey) baseKey).baseKey : baseKey;
    }
}
