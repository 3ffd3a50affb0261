// Stand-in for Google Maps' Marker: a marker placed on a GoogleMap.
package com.google.android.gms.maps.model;

/**
 * A marker on a map, made from the options it was added with.
 */
public final class Marker {

    /**
     * Unlike the library's Marker, this one keeps no icon and offers no getPosition or getTitle.
     */
    private final LatLng position;
    private final String title;

    /**
     * Places a marker as described by the options, which must carry a position.
     */
    public Marker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("a marker needs a position");
        }
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    @Override
    public String toString() {
        return "Marker{" + title + " at " + position + "}";
    }
}
