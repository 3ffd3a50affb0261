/*
 * Shows points of interest around the user on an AR surface view. Once location permission is
 * held, a Google API client connects, seeds the view with the last known position and then
 * receives a fix every five seconds. Each fix updates the view's own position and, while no points
 * are held and no fetch is running, starts a GetPoiListTask whose result fills the view.
 * Separately, an orientation sensor listener registered between onResume and onPause feeds the
 * heading into the view so the drawing turns with the device.
 */
package com.alvovio.ui.ar;

import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alvovio.R;
import com.alvovio.data.callback.TaskCallback;
import com.alvovio.ui.activity.BaseActivity;
import com.alvovio.util.PermissionUtils;
import com.alvovio.util.ToolbarUtils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class FindLocationArActivity extends BaseActivity {

	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.arSurfaceView) ArSurfaceView arSurfaceView;

	public static final int POST_DATA_DELAY = 3000;

	private static final int PERMISSION_REQUEST_LOCATION = PermissionUtils.PERMISSION_FINE_LOCATION;

    private SensorManager mSensorManager;
    private Sensor mSensor;

    private GoogleApiClient mGoogleApiClient;
    private Location userLocation;
    private List<PoiModel> poiList = new ArrayList<>();
    /**
     * Set before a fetch starts and cleared when it returns, so the five-second location updates
     * cannot start fetches that overlap.
     */
    private boolean isRequesting;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ar);
		ButterKnife.bind(this);
		ToolbarUtils.setupToolbar(this, toolbar);

        init();

		// initialize api clients if app has permission to access location
		buildGoogleApiClient();
	}

	/**
	 * Called on every fix, and does nothing once points are loaded. An empty or null result leaves
	 * the guard open, so the next fix, about five seconds later, asks again.
	 */
	private void load(final LatLng myLocation){
		// the list is null when a previous request failed, so it is requested again
		if ((poiList == null || poiList.size() == 0) && !isRequesting) {
            isRequesting = true;

			// The dialog cannot be cancelled, so it stays until the task's callback dismisses it.
			final MaterialDialog dialog = new MaterialDialog.Builder(this)
					.content(R.string.dialog_content_loading).progress(true, 0).cancelable(false)
					.show();

			new GetPoiListTask(FindLocationArActivity.this, myLocation, new TaskCallback<List<PoiModel>>() {
				@Override
				public void onFinished(List<PoiModel> poiModels) {
					// The screen may have been closed or rotated while the task ran; its views and
					// dialog are gone then.
					if (isDestroyed()) return;
					FindLocationArActivity.this.poiList = poiModels;
					arSurfaceView.setPois(FindLocationArActivity.this.poiList);
					arSurfaceView.invalidate();

                    dialog.dismiss();
                    isRequesting = false;
				}
			}).execute();
        }
	}

	protected synchronized void buildGoogleApiClient() {
        // Without permission the request goes out instead, and onRequestPermissionsResult calls
        // back here once it is granted.
        if (PermissionUtils.with(this).isLocationPermissionGranted()) {
			mGoogleApiClient = new GoogleApiClient.Builder(this)
					.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
						@Override
						public void onConnected(Bundle bundle) {
							Location mLastLocation = LocationServices.FusedLocationApi
									.getLastLocation(mGoogleApiClient);
							if (mLastLocation != null) {
								userLocation = mLastLocation;
								load(new LatLng(userLocation.getLatitude(), userLocation.getLongitude()));
								if (arSurfaceView != null) {
									arSurfaceView.setMyLocation(userLocation.getLatitude(),
											userLocation.getLongitude());
									arSurfaceView.invalidate();
								}
							}

							LocationRequest mLocationRequest = new LocationRequest();
							mLocationRequest.setInterval(5000);
							mLocationRequest.setFastestInterval(5000);
							mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

							// Registered after the last-known fix is used, so the view gets a
							// position right away and then one per update.
							LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient,
									mLocationRequest, new LocationListener() {
										@Override
										public void
										onLocationChanged(Location location) {
											userLocation = location;
											load(new LatLng(userLocation.getLatitude(),userLocation.getLongitude()));
											if (arSurfaceView != null) {
												arSurfaceView.setMyLocation(location.getLatitude(),
														location.getLongitude());
												arSurfaceView.invalidate();
											}
										}
									});
						}

						@Override
						public void onConnectionSuspended(int i) {

						}
					})
					.addApi(LocationServices.API)
					.build();
			mGoogleApiClient.connect();
        } else {
            PermissionUtils.with(this).requestPermissionForLocation(arSurfaceView);
        }
    }

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case PERMISSION_REQUEST_LOCATION: {
				// An empty grantResults means the request was interrupted. Only an explicit grant
				// rebuilds the client, and a denial leaves the screen without location.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					buildGoogleApiClient();
				}
			}
		}
	}

	private void init(){
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // TYPE_ORIENTATION reports the azimuth in degrees in values[0], which mListener hands to
        // the view.
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The client exists only if permission was granted, hence the null check.
		if (mGoogleApiClient != null)
			mGoogleApiClient.disconnect();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered in onResume and removed in onPause so the sensor runs only while the screen
		// is in front. SENSOR_DELAY_GAME gives a rate suited to smooth redraws.
		mSensorManager.registerListener(mListener, mSensor, SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mSensorManager.unregisterListener(mListener);
	}

	private final SensorEventListener mListener = new SensorEventListener() {
		@Override
		public void onSensorChanged(SensorEvent se) {
            if(arSurfaceView != null) {
				// values[0] is the azimuth, and the view uses it as its horizontal offset.
				arSurfaceView.setOffset(se.values[0]);
				arSurfaceView.invalidate();
            }
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {}
	};

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		switch (item.getItemId()) {
			case android.R.id.home:
				// The toolbar's up arrow closes the screen instead of navigating to a parent.
				finish();
				handled = true;
				break;
			default:
				handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}
}
