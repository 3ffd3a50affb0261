/*
 * Robolectric tests for the location radar and its detail screen, driven by simulated GPS fixes
 * and orientation sensor events. radar() builds the activity with fine location already granted,
 * and fix() feeds a location and waits until the loading dialog it opens has closed. blipsDrawn()
 * counts blips by drawing the view onto a shadow canvas. The tests read the places back through
 * the static ArSurfaceView.pois list that the view fills. One test changes the alvovio.gis.url
 * system property and restores it in a finally block, so later tests see the original value.
 */
package com.alvovio.ui.ar;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alvovio.R;
import com.alvovio.TestApp;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArRadarTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * A new test instance is made for every test, so each test gets its own shadow of the
     * application's location manager; fix() sends its locations through it.
     */
    private final ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));

    /**
     * The permission is granted before the activity is built, so setup() can start location
     * updates at once; grantingTheLocationStartsIt shows that without it no GPS listener is
     * registered. The final idle runs the work that setup posted to the main looper.
     */
    private FindLocationArActivity radar() {
        TestApp.servers();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FindLocationArActivity ar = Robolectric.buildActivity(FindLocationArActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return ar;
    }

    /** A fix at the point the stand-in's places surround. */
    private Dialog fix() {
        return fix(41.1269263, 29.0955574);
    }

    /** A fix at the given point; returns the loading dialog once it is gone. */
    private Dialog fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        // Both the wall-clock time and the elapsed-realtime stamp are set to now, so the fix
        // carries a current timestamp.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        gps.simulateLocation(fix);
        // Idling delivers the fix to the activity's listener, which is what opens the loading
        // dialog read on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The places load off the main thread, so the test polls until the dialog is dismissed
        // rather than asserting at once.
        TestApp.waitUntil(() -> !dialog.isShowing());
        return dialog;
    }

    /**
     * The shadow canvas records every draw call as text, and each blip appears once as
     * "drawable/blip". Splitting on that marker gives one more piece than there are blips: "a
     * drawable/blip b drawable/blip c" splits into 3 pieces, so 2 blips.
     */
    private static int blipsDrawn(ArSurfaceView view) {
        Canvas canvas = new Canvas();
        view.draw(canvas);
        return shadowOf(canvas).getDescription().split("drawable/blip").length - 1;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public void aFixLoadsThePlacesAndTheLabelAheadInsideTheViewOpensItsDetail() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The orientation sensor is added before the activity is built so that the activity finds
        // it and registers its listener in setup.
        Sensor compass = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(compass);
        FindLocationArActivity ar = radar();
        Dialog dialog = fix();
        assertEquals("Yükleniyor…", ((MaterialDialog) dialog).getContentView().getText().toString());

        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(compass, new float[]{87, 0, 0}).setTimestamp(1).build());
        ArSurfaceView view = ar.findViewById(R.id.arSurfaceView);
        assertEquals(5, blipsDrawn(view));
        // Each label's row is random, so the rows are picked again for many draws.
        for (int draw = 0; draw < 20; draw++) {
            for (PoiModel poi : ArSurfaceView.pois) {
                // Clearing y before each draw makes the view choose the label's row again, so each
                // of the 20 passes checks a fresh random placement.
                poi.y = 0;
            }
            blipsDrawn(view);
            for (PoiModel poi : ArSurfaceView.pois) {
                // The place name is the assertion message, so a failure says which label's touch
                // box left the 0..height range.
                assertTrue(poi.dizi, poi.touchTop >= 0 && poi.touchBottom <= view.getHeight());
            }
        }
        PoiModel ahead = null;
        for (PoiModel poi : ArSurfaceView.pois) {
            boolean onScreen = poi.x > 0 && poi.x < view.getWidth();
            // Only the named place may have an x strictly inside the view's width; ahead keeps the
            // last place that passes this check, which is that one.
            assertEquals(poi.dizi, "Çınar Altında Yemin".equals(poi.dizi), onScreen);
            if (onScreen) {
                ahead = poi;
            }
        }

        // The tap goes at the label's x and at the vertical middle of its touch box, which is the
        // area the view hit-tests against.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                (float) ahead.x, (float) (ahead.touchTop + ahead.touchBottom) / 2, 0));
        Intent detail = shadowOf(ar).getNextStartedActivity();
        assertEquals(ARDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the place wrapped with Parceler, so it is unwrapped here
        // before its address is compared.
        PoiModel shown = Parcels.unwrap(detail.getParcelableExtra(ARDetailActivity.EXTRA_POI));
        assertEquals("Çınar Meydanı Kahvesi, Limanbaşı", shown.adresAdi);

        // Giving the view a list of the first two places shows that it draws from the list it is
        // handed: the count drops from 5 to 2.
        view.setPois(new ArrayList<>(ArSurfaceView.pois.subList(0, 2)));
        assertEquals(2, blipsDrawn(view));
    }

    @Test
    public void aFixFarFromThePlacesFindsNone() {
        ArSurfaceView view = radar().findViewById(R.id.arSurfaceView);
        // This point lies away from the places around the default fix, so the load brings back
        // none and nothing is drawn.
        fix(41.2, 29.2);
        assertEquals(0, blipsDrawn(view));
    }

    @Test
    public void pausingStopsTheCompassAndResumingStartsItAgain() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        // No permission is granted here, so this test checks only the compass listener and not
        // location.
        ActivityController<FindLocationArActivity> ar = Robolectric.buildActivity(FindLocationArActivity.class).setup();
        assertEquals(1, shadowOf(sensors).getListeners().size());
        ar.pause();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        ar.resume();
        assertEquals(1, shadowOf(sensors).getListeners().size());
    }

    @Test
    public void anUnreachableGisServiceLeavesTheRadarDrawingAndTheNextFixAsksAgain() {
        FindLocationArActivity ar = radar();
        String url = System.getProperty("alvovio.gis.url");
        // Port 1 on the loopback address refuses connections, so the first load fails straight
        // away.
        System.setProperty("alvovio.gis.url", "http://127.0.0.1:1/");
        try {
            fix();
        } finally {
            System.setProperty("alvovio.gis.url", url);
        }
        ArSurfaceView view = ar.findViewById(R.id.arSurfaceView);
        // After the failed load the radar still draws, but with no blips.
        assertEquals(0, blipsDrawn(view));

        // The clock is moved on five seconds so that the next fix arrives well after the failed
        // one; that fix reaches the normal service and loads all five places.
        SystemClock.sleep(5000);
        fix();
        assertEquals(5, blipsDrawn(view));
    }

    @Test
    public void grantingTheLocationStartsIt() {
        FindLocationArActivity ar = Robolectric.buildActivity(FindLocationArActivity.class).setup().get();
        // Without a grant, setup asks for fine location and registers no GPS listener until the
        // result comes back.
        ShadowActivity.PermissionsRequest asked = shadowOf(ar).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        assertTrue(gps.getLocationUpdateListeners().isEmpty());

        shadowOf(ar).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Robolectric does not call back the permission result by itself, so the test grants the
        // permission and delivers the result with the same request code.
        ar.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
    }

    @Test
    public void detailShowsTheAddressTheSeriesOnePerLineAndThePhoto() {
        PoiModel poi = new PoiModel();
        poi.adresAdi = "İskele Sokak No:3, Limanbaşı";
        // The series are trimmed and blank entries dropped before being joined one per line: "
        // Gece Vapuru " becomes "Gece Vapuru", and "" is left out.
        poi.diziler = new String[]{" Gece Vapuru ", "Son Kayıkhane", ""};
        poi.fotograf = TestApp.servers().apiBaseUrl() + "img/mekan-2.png";
        ARDetailActivity detail = Robolectric.buildActivity(ARDetailActivity.class,
                new Intent(app, ARDetailActivity.class).putExtra(ARDetailActivity.EXTRA_POI, Parcels.wrap(poi))).setup().get();

        assertEquals(poi.adresAdi, detail.getSupportActionBar().getTitle());
        assertEquals(poi.adresAdi, ((TextView) detail.findViewById(R.id.address)).getText().toString());
        assertEquals("Gece Vapuru\nSon Kayıkhane", ((TextView) detail.findViewById(R.id.shows)).getText().toString());
        ImageView photo = detail.findViewById(R.id.imgView);
        // The photo comes from the local API server, so the test waits until the image view has a
        // drawable.
        TestApp.waitUntil(() -> photo.getDrawable() != null);
    }
}
