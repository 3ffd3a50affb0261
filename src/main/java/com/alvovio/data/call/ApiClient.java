/*
 * Builds the Retrofit service proxies that every *Calls class uses, all from one Retrofit instance
 * held in a static field and guarded by the lock on create.
 */
package com.alvovio.data.call;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance that the *Calls classes build their services on. Its base URL is the
 * system property alvovio.api.url, by default the municipality's web server. Answers reach the
 * callbacks on the main thread, as Retrofit does on a device, whatever VM runs the app.
 */
final class ApiClient {
    static final String API_URL_PROPERTY = "alvovio.api.url";
    static final String DEFAULT_API_URL = "https://webserver.town-hall.example/";
    /**
     * The key that every keyed endpoint takes, the same placeholder NotificationSubscription sends.
     */
    static final String KEY = "YOUR_API_KEY";

    /**
     * Each command is posted to the main looper's queue, so a callback runs after the main-thread
     * work already under way.
     */
    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    private static Retrofit retrofit;

    private ApiClient() {
    }

    /**
     * Synchronized because the cached instance is shared across threads. It is rebuilt only when
     * the property's value no longer equals its base URL, so a change to alvovio.api.url takes
     * effect on the next call. Retrofit rejects a base URL whose path does not end in a slash.
     */
    static synchronized <S> S create(Class<S> service) {
        String baseUrl = System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL);
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(MAIN_THREAD)
                    .build();
        }
        return retrofit.create(service);
    }
}
