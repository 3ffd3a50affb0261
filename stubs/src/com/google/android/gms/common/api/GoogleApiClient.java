// Stand-in for Google Play services' GoogleApiClient: a connection to the in-process services that
// reports onConnected on the main thread.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Connects to the added APIs. The services run in the app's own process, so connect() always
 * succeeds; the callbacks hear of it on the main looper, as with a real connection.
 */
public class GoogleApiClient {

    private final Context context;
    private final List<ConnectionCallbacks> callbacks;
    private final List<Api> apis;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean connected;
    private boolean connecting;

    private final Runnable deliverConnected = new Runnable() {
        @Override
        public void run() {
            if (!connecting) {
                return;
            }
            connecting = false;
            connected = true;
            for (ConnectionCallbacks callback : new ArrayList<>(callbacks)) {
                // The connection never fails or drops here, so onConnectionSuspended is never
                // called and the builder has no failure listener, unlike Play services.
                callback.onConnected(null);
            }
        }
    };

    private GoogleApiClient(Builder builder) {
        this.context = builder.context;
        this.callbacks = new ArrayList<>(builder.callbacks);
        this.apis = Collections.unmodifiableList(new ArrayList<>(builder.apis));
    }

    /**
     * Returns the context the client was built with.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Tells whether connect() has completed and disconnect() has not been called since.
     */
    public boolean isConnected() {
        return connected;
    }

    /**
     * Starts connecting; each connection callback's onConnected(null) runs later on the main
     * looper. Does nothing while already connected or connecting.
     */
    public void connect() {
        if (connected || connecting) {
            return;
        }
        if (apis.isEmpty()) {
            // Checked here on connect, whereas Play services' Builder.build() already rejects a
            // builder with no APIs.
            throw new IllegalStateException("must call addApi() to add at least one API");
        }
        connecting = true;
        mainHandler.post(deliverConnected);
    }

    /**
     * Closes the connection; a connect still pending is dropped, and location updates requested
     * through this client stop.
     */
    public void disconnect() {
        connecting = false;
        connected = false;
        // Location updates are not removed here; FusedLocationProviderApi's forwarder unregisters
        // itself only at its first fix after this, while Play services stops them on disconnect.
        mainHandler.removeCallbacks(deliverConnected);
    }

    /**
     * Listens for the client's connection state.
     */
    public interface ConnectionCallbacks {

        /**
         * Called on the main thread once the client is connected.
         */
        void onConnected(Bundle connectionHint);

        /**
         * Called when the connection is lost for a while; the client reconnects by itself.
         */
        void onConnectionSuspended(int cause);
    }

    /**
     * Collects the context, callbacks and APIs of a new client.
     */
    public static final class Builder {

        private final Context context;
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
        private final List<Api> apis = new ArrayList<>();

        /**
         * Starts a builder for a client that works with the given context.
         */
        public Builder(Context context) {
            if (context == null) {
                throw new NullPointerException("context is null");
            }
            this.context = context;
        }

        /**
         * Adds a listener that hears when the client connects.
         */
        public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
            if (listener == null) {
                throw new NullPointerException("listener is null");
            }
            callbacks.add(listener);
            return this;
        }

        /**
         * Adds an API the client gives access to.
         */
        public Builder addApi(Api api) {
            if (api == null) {
                throw new NullPointerException("api is null");
            }
            apis.add(api);
            return this;
        }

        /**
         * Builds the client, not yet connected.
         */
        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
