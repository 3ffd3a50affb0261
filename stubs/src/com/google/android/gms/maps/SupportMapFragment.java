// Stand-in for Google Play services' SupportMapFragment: a support fragment that holds one
// GoogleMap and hands it to getMapAsync callers; the map picture itself is not drawn.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment showing a map. Its view is an empty frame; its {@link GoogleMap} only records what it
 * is given. Callbacks get the map once the fragment's view exists.
 */
public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // An empty frame stands in for the map view that the library's fragment creates and draws.
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (pending.isEmpty()) {
            return;
        }
        final List<OnMapReadyCallback> ready = new ArrayList<>(pending);
        pending.clear();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnMapReadyCallback callback : ready) {
                    callback.onMapReady(map);
                }
            }
        });
    }

    /**
     * Hands the fragment's map to the callback: at once when the fragment's view exists and this
     * runs on the main thread, otherwise later on the main thread once the view is created.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (callback == null) {
            throw new NullPointerException("callback must not be null.");
        }
        if (getView() == null) {
            pending.add(callback);
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onMapReady(map);
        } else {
            // A call off the main thread is posted to it here, whereas the library's getMapAsync
            // requires the main thread and throws IllegalStateException.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapReady(map);
                }
            });
        }
    }
}
