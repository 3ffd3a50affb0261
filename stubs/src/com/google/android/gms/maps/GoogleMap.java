// Stand-in for Google Maps' GoogleMap: keeps the markers and camera position it is given; nothing
// is drawn.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map of a {@link SupportMapFragment}. It records the markers added to it and where its camera
 * points, which starts at (0, 0) with zoom 0.
 */
public final class GoogleMap {

    private final List<MarkerOptions> markerOptions = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition.Builder()
            .target(new LatLng(0, 0))
            .zoom(0)
            .build();

    GoogleMap() {
    }

    /**
     * Adds a marker; the options must carry a position.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markerOptions.add(options);
        return marker;
    }

    /**
     * Moves the camera at once.
     */
    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.getCameraPosition();
    }

    /**
     * Moves the camera; as nothing is drawn there is no animation, so the move ends at once.
     */
    public void animateCamera(CameraUpdate update) {
        // Ends at once here, while Google Maps animates the move over time and the camera position
        // changes only as it goes.
        moveCamera(update);
    }

    /**
     * Returns where the camera points now.
     */
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * Returns the options of the markers added so far, in the order they were added.
     */
    public List<MarkerOptions> getMarkerOptions() {
        return Collections.unmodifiableList(new ArrayList<>(markerOptions));
    }
}
