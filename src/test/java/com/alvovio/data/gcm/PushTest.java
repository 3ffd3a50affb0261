/*
 * Tests the push path. HomeActivity must start GcmRegistrationIntentService, whose work stores a
 * token and registers the device with the server. GcmListenerService must turn each incoming
 * message into a notification whose tap opens the screen for the message's type. The services are
 * built with Robolectric and their handlers called directly, because Robolectric records a started
 * service without running it.
 */
package com.alvovio.data.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alvovio.TestApp;
import com.alvovio.data.model.FeedItemModel;
import com.alvovio.ui.activity.EventDetailActivity;
import com.alvovio.ui.activity.FeedItemDetailActivity;
import com.alvovio.ui.activity.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void homeStartsTheRegistrationWhichKeepsTheTokenAndRegistersTheDevice() {
        TestApp.servers();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Robolectric only records the intent home passed to startService, so the test reads it
        // and runs the service itself.
        Intent start = shadowOf(home).getNextStartedService();
        assertEquals(GcmRegistrationIntentService.class.getName(), start.getComponent().getClassName());
        // The test shares the service's package, so it can call the protected onHandleIntent
        // directly, and the registration runs synchronously on the test thread.
        Robolectric.buildIntentService(GcmRegistrationIntentService.class, start).create().get().onHandleIntent(start);

        String token = GcmMainUtil.getToken(app);
        assertFalse(token.isEmpty());
        // The upload to the server may finish later, so the test waits for a record with this
        // token. Only the first record with a matching token is checked, and its DeviceType and
        // Status must equal the expected values.
        TestApp.waitUntil(() -> {
            for (JsonObject r : TestApp.servers().registrations()) {
                if (token.equals(r.get("NotificationToken").getAsString())) {
                    return r.get("DeviceType").getAsInt() == 2 && r.get("Status").getAsInt() == 1;
                }
            }
            return false;
        });
    }

    @Test
    public void eachKindOfMessagePostsANotificationOpeningItsScreen() {
        // Each pair is the message's type string and the activity its notification must open.
        Object[][] kinds = {{"1", FeedItemDetailActivity.class}, {"2", FeedItemDetailActivity.class},
                {"3", EventDetailActivity.class}, {"7", HomeActivity.class}};
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < kinds.length; i++) {
            // The test reads each notification back under its message id, so ids 40 to 43 keep the
            // four apart.
            int id = 40 + i;
            Intent message = new Intent(app, GcmListenerService.class).putExtra("alert", "Yeni içerik " + id)
                    .putExtra("type", (String) kinds[i][0]).putExtra("id", String.valueOf(id));
            // Builds the service with the message as its intent, then runs onCreate and
            // onStartCommand with flags 0 and start id 1.
            Robolectric.buildService(GcmListenerService.class, message).create().startCommand(0, 1);

            Notification posted = shadowOf(manager).getNotification(id);
            assertEquals("Yeni içerik " + id, posted.extras.getString(Notification.EXTRA_TEXT));
            // getSavedIntent returns the Intent wrapped inside the notification's PendingIntent.
            Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
            assertEquals(((Class<?>) kinds[i][1]).getName(), opens.getComponent().getClassName());
            if (i < 2) {
                // Types "1" and "2" pass a Parcels-wrapped FeedItemModel under "feed_item". Its id
                // is parsed from the string extra, and its numeric type is i + 1, so "2" gives
                // type 2.
                FeedItemModel item = Parcels.unwrap(opens.getParcelableExtra("feed_item"));
                assertEquals(id, item.id);
                assertEquals(i + 1, item.type);
            } else if (i == 2) {
                // The event type passes the id as an int extra. Home's intent, for type "7", has
                // no extras checked.
                assertEquals(id, opens.getIntExtra("id", 0));
            }
        }
    }
}
