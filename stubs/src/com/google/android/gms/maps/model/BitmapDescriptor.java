// Stand-in for Google Maps' BitmapDescriptor: the picture of a marker, here the hue of the
// default pin.
package com.google.android.gms.maps.model;

/**
 * Describes a marker's icon by the hue of the default pin.
 */
public final class BitmapDescriptor {

    /**
     * The library's descriptor wraps an image object rather than a hue.
     */
    private final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }

    float getHue() {
        return hue;
    }
}
