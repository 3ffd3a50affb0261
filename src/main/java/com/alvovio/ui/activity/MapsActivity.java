/*
 * Shows a Google map for either one coordinate or a list of markers, both taken from the launching
 * Intent. launchMap is the entry point for a single location: it checks the latitude and longitude
 * strings, then starts this activity with a title and a LatLng extra. onCreate sets up the
 * toolbar, picks the display mode from the extras, and requests the map asynchronously. onMapReady
 * then adds markers and moves the camera by that mode. The type, latLng and mapMarkersModel fields
 * are set in init and read in onMapReady.
 */
package com.alvovio.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.alvovio.R;
import com.alvovio.data.model.MapMarkersModel;
import com.alvovio.util.ToolbarUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import org.parceler.Parcels;

public class MapsActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Display modes stored in type; 0, the field's default, means that neither mode was chosen.
     */
    private static final int TYPE_MARKER_LIST = 0x01;
    private static final int TYPE_SINGLE_MARKER = 0x02;
    /**
     * launchMap never sets this key; it fills in only the title and LatLng extras.
     */
    public static final String EXTRA_MAPMARKERMODEL = "marker_models";
    public static final String EXTRA_LATLON = "latlon";
    public static final String EXTRA_TITLE = "title";
    private GoogleMap mMap;
    private LatLng latLng;
    private int type;
    private MapMarkersModel mapMarkersModel;

    public static void launchMap(View view, String title, String lat, String lon) {
        // Empty strings and the literal "0" both count as no location and only show a snackbar; a
        // value such as "0.0" passes this check.
        if (TextUtils.isEmpty(lat) || lat.equals("0") || TextUtils.isEmpty(lon) || lon.equals("0")) {
            Snackbar.make(view, view.getContext().getString(R.string.error_no_location), Snackbar.LENGTH_LONG).show();
        } else {
            // parseDouble throws NumberFormatException for text that is not a number, such as
            // "n/a".
            LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
            // The view's context is cast to BaseActivity to start the activity with a transition,
            // so it must be one.
            Intent mapIntent = new Intent(view.getContext(), MapsActivity.class);
            mapIntent.putExtra(EXTRA_TITLE, title);
            // LatLng is Parcelable, so init reads it back directly with getParcelableExtra, with
            // no Parceler unwrap.
            mapIntent.putExtra(EXTRA_LATLON, latLng);
            ((BaseActivity) view.getContext())
                    .startActivityWithTransition(mapIntent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSlideTranslition(Gravity.BOTTOM);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        init();
    }

    private void init() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ToolbarUtils.setupToolbar(this, toolbar);


        getSupportActionBar().setTitle(getIntent().getStringExtra(EXTRA_TITLE));

        mapMarkersModel = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_MAPMARKERMODEL));
        latLng = getIntent().getParcelableExtra(EXTRA_LATLON);

        // The marker list wins when both extras are present; an empty list counts as none. With
        // neither, type stays 0 and the map opens with no marker or camera move.
        if (mapMarkersModel != null && !mapMarkersModel.markerOptions.isEmpty()) {
            type = TYPE_MARKER_LIST;
        } else if (latLng != null) {
            type = TYPE_SINGLE_MARKER;
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady runs later on the main thread, so type, latLng and mapMarkersModel must be
        // set before this call.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Stays null when type is 0, so the camera is left where the map starts.
        CameraPosition cameraPosition = null;
        switch (type) {
            case TYPE_SINGLE_MARKER:
                mMap.addMarker(new MarkerOptions().position(latLng));
                // Centers on the single marker at a fixed zoom of 17.
                cameraPosition = new CameraPosition.Builder()
                        .target(latLng)
                        .zoom(17)
                        .build();
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                break;
            // LatLngBounds.Builder.build() throws if nothing was included; init lets no empty
            // marker list reach here.
            case TYPE_MARKER_LIST:
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                // Each marker's options are added as given, and its position is fed to the bounds
                // builder.
                for (MarkerOptions markerOptions : mapMarkersModel.markerOptions) {
                    mMap.addMarker(markerOptions);
                    builder.include(markerOptions.getPosition());
                }
                // Only the center of the bounds is used, at a fixed zoom of 15: markers at (10,
                // 20) and (12, 24) give the target (11, 22).
                LatLngBounds bounds = builder.build();
                cameraPosition = new CameraPosition.Builder()
                        .target(bounds.getCenter())
                        .zoom(15)
                        .build();
                break;
        }

        if (cameraPosition != null) {
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }

    }
}
