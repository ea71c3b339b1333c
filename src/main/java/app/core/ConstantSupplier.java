package app.core;

import javax.inject.Provider;
/**
 * Always supplies the boxed integer 4, through one shared instance.
 */
public final class ConstantSupplier implements Provider {

    /**
     * The initialization-on-demand holder idiom is used to lazily
     * load the instance.
     */
    public static final class Holder {
        public static final ConstantSupplier INSTANCE = new ConstantSupplier();
    }

    @Override
    public Object get() {
        return 4;
    }
}
