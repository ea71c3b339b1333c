package app.core;

public final class SupplierHolder implements Provider2<SupplierResult> {
    public static final SupplierHolder INSTANCE = new SupplierHolder();

    public final Provider2<SupplierResult> supplier;

    public SupplierHolder() {
        SupplierFactory supplierFactory = new SupplierFactory();
        SingletonProvider singletonProvider = new SingletonProvider(supplierFactory);
        // Every get() delegates to one wrapped SingletonProvider, built once over a new
        // SupplierFactory.
        supplier = Providers.wrap(singletonProvider);
    }

    @Override
    public final SupplierResult get() {
        return supplier.get();
    }
}
