// Stand-in for Google Maps' CameraUpdate: a camera move that a GoogleMap applies.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * A camera move to a given target and zoom.
 */
public final class CameraUpdate {

    private final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }

    /**
     * Returns the target and zoom the camera has after this move.
     */
    CameraPosition getCameraPosition() {
        return position;
    }
}
