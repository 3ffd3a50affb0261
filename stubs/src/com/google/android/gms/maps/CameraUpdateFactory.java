// Stand-in for Google Maps' CameraUpdateFactory: makes the camera moves a GoogleMap applies.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Creates {@link CameraUpdate}s.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /**
     * Returns a move to the given target and zoom.
     */
    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        if (cameraPosition == null) {
            throw new NullPointerException("cameraPosition is null");
        }
        // Needs no map initialized first, unlike Google Maps' factory.
        return new CameraUpdate(cameraPosition);
    }
}
