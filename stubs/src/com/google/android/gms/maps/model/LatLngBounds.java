// Stand-in for Google Maps' LatLngBounds: the smallest latitude/longitude box around some points.
package com.google.android.gms.maps.model;

/**
 * A box bounded by a south-west and a north-east corner. The box may cross the 180th meridian, in
 * which case its west edge has a larger longitude than its east edge.
 */
public final class LatLngBounds {

    private final LatLng southwest;
    private final LatLng northeast;

    /**
     * The constructor is private here, while the library's is public and rejects a southern
     * latitude above the northern one.
     */
    private LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    /**
     * Returns the middle of the box, taking the short way across the 180th meridian when the box
     * crosses it.
     */
    public LatLng getCenter() {
        double latitude = (southwest.latitude + northeast.latitude) / 2.0;
        double west = southwest.longitude;
        double east = northeast.longitude;
        double longitude = west <= east ? (west + east) / 2.0 : (west + east + 360.0) / 2.0;
        return new LatLng(latitude, longitude);
    }

    /**
     * Unlike the library's LatLngBounds, there is no equals or hashCode, so two boxes compare by
     * identity, and no contains or including.
     */
    @Override
    public String toString() {
        return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
    }

    /**
     * Grows a box point by point.
     */
    public static final class Builder {

        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.NaN;
        private double east = Double.NaN;

        /**
         * Widens the box so it holds the point, growing it eastward or westward, whichever adds
         * less longitude.
         */
        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            double longitude = point.longitude;
            if (Double.isNaN(west)) {
                west = longitude;
                east = longitude;
            } else if (!containsLongitude(longitude)) {
                double growWest = wrapDegrees(west - longitude);
                double growEast = wrapDegrees(longitude - east);
                if (growWest < growEast) {
                    west = longitude;
                } else {
                    east = longitude;
                }
            }
            return this;
        }

        /**
         * Builds the box; throws IllegalStateException when no point was included.
         */
        public LatLngBounds build() {
            if (Double.isNaN(west)) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }

        private boolean containsLongitude(double longitude) {
            if (west <= east) {
                return west <= longitude && longitude <= east;
            }
            return west <= longitude || longitude <= east;
        }

        private static double wrapDegrees(double degrees) {
            return ((degrees % 360.0) + 360.0) % 360.0;
        }
    }
}
