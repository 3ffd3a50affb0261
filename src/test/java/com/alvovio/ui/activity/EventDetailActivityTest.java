/*
 * Drives the event detail screen in Robolectric: it builds the screen from an intent that carries
 * an event id, waits for the loaded fields, then checks the texts and the intents started by the
 * phone, address and share controls. The second test loads an id that ends in a dialog and checks
 * that share then starts nothing. Both tests call TestApp.servers() before building the activity,
 * and the text helper reads any TextView by id.
 */
package com.alvovio.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alvovio.R;
import com.alvovio.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventDetailActivityTest {

    @Test
    public void showsTheEventAndDialsOpensTheMapAndShares() {
        // Called before the activity is built, so whatever it sets up is in place when the detail
        // starts loading during setup().
        TestApp.servers();
        // Granted before setup so the phone click can start ACTION_CALL; in HomeTest the same kind
        // of entry only requests the permission when it is missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The event is chosen by the int extra "id"; 301 is the event whose texts the assertions
        // below expect.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class).putExtra("id", 301);
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
        // Loading finishes after setup() returns, so the test waits until the title is non-empty
        // rather than reading the views at once.
        TestApp.waitUntil(() -> text(detail, R.id.title).length() > 0);

        assertEquals("Tiyatro", detail.getSupportActionBar().getTitle());
        assertEquals("Kayıp Mektup", text(detail, R.id.title));
        assertEquals("Yerel tiyatro topluluğundan iki perdelik komedi.", text(detail, R.id.shorDesc));
        assertEquals("19 Ara 2026", text(detail, R.id.date));
        assertEquals("20:00", text(detail, R.id.hours));
        assertEquals("Kültür Merkezi Büyük Salon", text(detail, R.id.location));
        assertEquals("Cumhuriyet Meydanı No:1, Limanbaşı", text(detail, R.id.address));
        assertTrue(text(detail, R.id.desc).contains("Giriş ücretsizdir."));

        detail.findViewById(R.id.phoneNumber).performClick();
        // getNextStartedActivity takes the intent out of the shadow's queue, so later reads see
        // only what later clicks start.
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0216 555 40 40", call.getDataString());

        // Runs everything queued on the main looper before the next click, so work posted by the
        // call click is handled first.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.address).performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("Kayıp Mektup", map.getStringExtra(MapsActivity.EXTRA_TITLE));

        // The share item is clicked through the shadow, without the options menu being shown on
        // screen.
        shadowOf(detail).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals("image/*", share.getType());
        // The shared text begins with the title, a blank line, then the short description.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Kayıp Mektup\n\nYerel"));
    }

    @Test
    public void shareAfterTheDetailFailedToLoadStartsNothing() {
        TestApp.servers();
        // The wait below looks for a dialog instead of a title, because loading id 9999 does not
        // end in a shown detail.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class).putExtra("id", 9999);
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() != null);

        shadowOf(detail).clickMenuItem(R.id.action_share);
        // Null means share started no activity, since no event was loaded to share.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /**
     * Any view at that id that is not a TextView makes the cast throw ClassCastException.
     */
    private static String text(EventDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }
}
