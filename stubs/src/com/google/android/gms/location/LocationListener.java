// Stand-in for Google Play services' location LocationListener: receives the fixes of
// FusedLocationProviderApi.requestLocationUpdates.
package com.google.android.gms.location;

import android.location.Location;

/**
 * Receives location fixes on the main thread.
 */
public interface LocationListener {

    /**
     * Called with each new fix.
     */
    void onLocationChanged(Location location);
}
