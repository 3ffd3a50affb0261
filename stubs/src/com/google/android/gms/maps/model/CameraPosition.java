// Stand-in for Google Maps' CameraPosition: where a map's camera points and how far it is zoomed.
package com.google.android.gms.maps.model;

/**
 * An immutable camera target and zoom level.
 */
public final class CameraPosition {

    public final LatLng target;

    public final float zoom;

    private CameraPosition(LatLng target, float zoom) {
        if (target == null) {
            throw new NullPointerException("null camera target");
        }
        this.target = target;
        // The library's CameraPosition also holds tilt and bearing and compares them in equals;
        // here only target and zoom exist and count.
        this.zoom = zoom;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CameraPosition)) {
            return false;
        }
        CameraPosition other = (CameraPosition) o;
        return target.equals(other.target) && Float.compare(zoom, other.zoom) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * target.hashCode() + Float.hashCode(zoom);
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }

    /**
     * Builds a {@link CameraPosition}; the zoom defaults to 0.
     */
    public static final class Builder {

        private LatLng target;
        private float zoom;

        /**
         * Sets the point the camera looks at.
         */
        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        /**
         * Sets the zoom level.
         */
        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        /**
         * Builds the position; throws NullPointerException if no target was set.
         */
        public CameraPosition build() {
            return new CameraPosition(target, zoom);
        }
    }
}
