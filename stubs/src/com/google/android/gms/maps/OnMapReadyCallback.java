// Stand-in for Google Maps' OnMapReadyCallback: hears when a map fragment's GoogleMap can be used.
package com.google.android.gms.maps;

/**
 * Receives the map of a {@link SupportMapFragment} once it is ready.
 */
public interface OnMapReadyCallback {

    /**
     * Called on the main thread with the ready map.
     */
    void onMapReady(GoogleMap googleMap);
}
