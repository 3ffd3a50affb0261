// Stand-in for Google Play services' LocationRequest: how often and how precisely location
// updates are wanted.
package com.google.android.gms.location;

/**
 * The interval and accuracy of requested location updates.
 */
public final class LocationRequest {

    /** Asks for the most precise fixes, from GPS where the device has it. */
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private long interval = 60 * 60 * 1000L;
    private long fastestInterval = interval / 6;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    /**
     * Sets the wanted time between updates, in milliseconds.
     */
    public LocationRequest setInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
        interval = millis;
        return this;
    }

    /**
     * Sets the shortest time between updates this listener can take, in milliseconds.
     */
    public LocationRequest setFastestInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
        fastestInterval = millis;
        return this;
    }

    /**
     * Sets how precise the fixes should be, e.g. {@link #PRIORITY_HIGH_ACCURACY}.
     */
    public LocationRequest setPriority(int priority) {
        // Any value is accepted here, while Play services throws IllegalArgumentException for an
        // unknown priority.
        this.priority = priority;
        return this;
    }

    long getInterval() {
        return interval;
    }

    boolean isHighAccuracy() {
        return priority == PRIORITY_HIGH_ACCURACY;
    }
}
