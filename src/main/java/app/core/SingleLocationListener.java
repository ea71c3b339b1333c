/*
 * Location listener that saves the first reported location into a shared reference and then
 * unregisters itself, so it captures a single fix. Its other callbacks only apply Kotlin's
 * non-null checks.
 */
package app.core;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class SingleLocationListener implements LocationListener {
    public final ObjectRef locationHolder;
    public final LocationManager locationManager;

    public SingleLocationListener(ObjectRef locationHolder, LocationManager locationManager) {
        this.locationHolder = locationHolder;
        this.locationManager = locationManager;
    }

    @Override
    public void onLocationChanged(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        // Writing into ObjectRef.element lets the code that created the reference read the
        // location after this callback.
        locationHolder.element = location;
        // Unregistering here stops this listener from receiving more updates after the first fix.
        locationManager.removeUpdates((LocationListener)this);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
    }

    @Override
    public void onProviderDisabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
    }
}
