// Stand-in for Google Maps' BitmapDescriptorFactory: makes the icons of markers.
package com.google.android.gms.maps.model;

/**
 * Creates {@link BitmapDescriptor}s.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * Returns the default pin tinted with the given hue, in degrees from 0 (inclusive) to 360
     * (exclusive).
     */
    public static BitmapDescriptor defaultMarker(float hue) {
        if (!(hue >= 0f && hue < 360f)) {
            throw new IllegalArgumentException("hue must be in [0, 360): " + hue);
        }
        return new BitmapDescriptor(hue);
    }
}
