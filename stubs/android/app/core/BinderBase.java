package app.core;

import android.os.Binder;

/** Stand-in for Play-services measurement internals (not served): play-services-basement's binder stub base (zzb) with its interface descriptor. */
public class BinderBase extends Binder {
    public final String descriptor;

    public BinderBase(String descriptor) {
        this.descriptor = descriptor;
    }
}
