package app.core;

import javax.inject.Provider;

/** Stand-in for Play-services measurement internals (not served): the factory of app.core.SupplierResult. */
public class SupplierFactory implements Provider<SupplierResult> {
    @Override
    public SupplierResult get() {
        return new SupplierResult();
    }
}
