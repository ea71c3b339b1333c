/*
 * Process-wide provider that builds a SupplierFactory once, wraps it in a SingletonProvider and
 * then Providers.wrap, and delegates every get to that result.
 */
package app.core;

import javax.inject.Provider;
public final class SupplierHolder implements Provider<SupplierResult> {
    public static final SupplierHolder INSTANCE = new SupplierHolder();

    public final Provider<SupplierResult> supplier;

    public SupplierHolder() {
        SupplierFactory supplierFactory = new SupplierFactory();
        SingletonProvider singletonProvider = new SingletonProvider(supplierFactory);
        supplier = Providers.wrap(singletonProvider);
    }

    @Override
    public final SupplierResult get() {
        return supplier.get();
    }
}
