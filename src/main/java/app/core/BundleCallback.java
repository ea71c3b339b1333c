/*
 * Binder interface that delivers a result to its caller as a Bundle.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback extends IInterface {
    void onResult(Bundle bundle);
}
