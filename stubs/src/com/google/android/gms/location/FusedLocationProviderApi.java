// Stand-in for Google Play services' FusedLocationProviderApi: the last known location and
// location updates, both taken from Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.List;

/**
 * Location access through a connected {@link GoogleApiClient}. Fixes come from the platform
 * LocationManager: GPS for high accuracy, otherwise the network, falling back to any enabled
 * provider.
 */
public final class FusedLocationProviderApi {

    FusedLocationProviderApi() {
    }

    /**
     * Returns the newest known fix, preferring the GPS provider's, or null when no enabled provider
     * has one.
     */
    public Location getLastLocation(GoogleApiClient client) {
        LocationManager manager = locationManager(client);
        Location gps = lastKnown(manager, LocationManager.GPS_PROVIDER);
        if (gps != null) {
            // A GPS fix wins here even when another provider's fix is newer, where Play services
            // fuses its sources.
            return gps;
        }
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = lastKnown(manager, provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    /**
     * Starts delivering fixes to the listener on the main thread, at most about once per the
     * request's interval, until the client disconnects. Does nothing when the device has no
     * provider.
     */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                       LocationListener listener) {
        if (request == null || listener == null) {
            throw new NullPointerException("request and listener must not be null");
        }
        LocationManager manager = locationManager(client);
        String provider = pickProvider(manager, request);
        if (provider == null) {
            return;
        }
        // Fixes always arrive on the main looper here, while Play services uses the calling
        // thread's looper; fastestInterval is ignored, and nothing is returned where Play services
        // gives a PendingResult.
        manager.requestLocationUpdates(provider, request.getInterval(), 0f,
                new Forwarder(client, manager, listener), Looper.getMainLooper());
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        if (client == null) {
            throw new NullPointerException("client is null");
        }
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        Context context = client.getContext();
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private static Location lastKnown(LocationManager manager, String provider) {
        try {
            return manager.getLastKnownLocation(provider);
        } catch (IllegalArgumentException e) {
            // The device has no such provider.
            return null;
        }
    }

    private static String pickProvider(LocationManager manager, LocationRequest request) {
        List<String> all = manager.getAllProviders();
        String preferred = request.isHighAccuracy()
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        if (all.contains(preferred)) {
            return preferred;
        }
        List<String> enabled = manager.getProviders(true);
        if (!enabled.isEmpty()) {
            return enabled.get(0);
        }
        return all.isEmpty() ? null : all.get(0);
    }

    /**
     * Passes platform fixes on to the app's listener while the client stays connected, and
     * unregisters itself once it is not.
     */
    private static final class Forwarder implements android.location.LocationListener {

        private final GoogleApiClient client;
        private final LocationManager manager;
        private final LocationListener listener;

        Forwarder(GoogleApiClient client, LocationManager manager, LocationListener listener) {
            this.client = client;
            this.manager = manager;
            this.listener = listener;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (!client.isConnected()) {
                // Updates stop only at the first fix after the client disconnects, and this API
                // has no removeLocationUpdates, unlike Play services.
                manager.removeUpdates(this);
                return;
            }
            listener.onLocationChanged(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
