/*
 * A Boolean provider backed by a flag in the measurement package namespace, with a default of
 * true.
 */
package app.core;

public final class RemoteDynamiteFlag implements BooleanProvider {
   public static final Flag<Boolean> ALLOW_REMOTE_DYNAMITE;

   @Override
   public final boolean getAsBoolean() {
      return (Boolean)ALLOW_REMOTE_DYNAMITE.get();
   }

   static {
      FlagBuilder builder = new FlagBuilder(FlagFactory.forPackage("com.google.android.gms.measurement"));
      Boolean defaultValue = true;
      ALLOW_REMOTE_DYNAMITE = builder.createBoolean("measurement.sdk.dynamite.allow_remote_dynamite3", defaultValue);
      // These three flags are built from the same builder but are not kept in fields; only the
      // first one is read.
      builder.createBoolean("measurement.collection.init_params_control_enabled", defaultValue);
      builder.createBoolean("measurement.sdk.dynamite.use_dynamite3", defaultValue);
      builder.createLong("measurement.id.sdk.dynamite.use_dynamite", 0L);
   }
}
