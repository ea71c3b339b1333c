/*
 * A singleton supplier whose get returns the SharedData from an inner provider wrapped by
 * ParcelUtils.memoize.
 */
package app.core;

public final class SharedSupplier implements Supplier {
   public final Supplier<SharedData> provider = ParcelUtils.memoize(new SingletonProvider(new DataFactory()));
   public static final SharedSupplier INSTANCE = new SharedSupplier();

   @Override
   public final Object get() {
      return (SharedData)this.provider.get();
   }
}
