// Stand-in for Google Play services' LocationServices: the location API token and its fused
// provider, which hands on to Android's LocationManager.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

/**
 * Entry point of the location API.
 */
public final class LocationServices {

    /** Token to add to a GoogleApiClient that uses {@link #FusedLocationApi}. */
    public static final Api API = new Api("LocationServices.API");

    /** Reads the device location through the platform LocationManager. */
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private LocationServices() {
    }
}
