/*
 * Turns incoming push messages into system notifications that open the matching screen.
 * onMessageReceived reads the text, type and id from the message bundle and hands them to
 * sendNotification. Types 1 and 2 open the feed item detail screen with a parcelled FeedItemModel,
 * type 3 opens the event detail screen with the id alone, and any other type opens the home
 * screen. The item id serves as both the PendingIntent request code and the notification id.
 */
package com.alvovio.data.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.alvovio.R;
import com.alvovio.data.model.FeedItemModel;
import com.alvovio.ui.activity.EventDetailActivity;
import com.alvovio.ui.activity.FeedItemDetailActivity;
import com.alvovio.ui.activity.HomeActivity;

import org.parceler.Parcels;

/**
 * Custom message listener service.
 */
public class GcmListenerService extends com.google.android.gms.gcm.GcmListenerService {

    /**
     * Message type codes; news and announcement share the feed item screen, event has its own.
     */
    private static final int TYPE_NEWS = 1;

    private static final int TYPE_ANNOUNCEMENT = 2;

    private static final int TYPE_EVENT = 3;

    @Override
    public void onMessageReceived(String from, Bundle data) {
        String message = data.getString("alert");
        // Integer.parseInt throws NumberFormatException if "type" or "id" is missing or not a
        // number, so such a message posts no notification.
        int type = Integer.parseInt(data.getString("type"));
        int id = Integer.parseInt(data.getString("id"));

        sendNotification(message, type, id);
    }

    private void sendNotification(String message, int type, int id) {
        Intent intent = null;
        switch (type) {
            case TYPE_NEWS:
            case TYPE_ANNOUNCEMENT:
                // Only the id and type are set; the other FeedItemModel fields keep their
                // defaults.
                FeedItemModel feedItem = new FeedItemModel();
                feedItem.id = id;
                feedItem.type = type;

                intent = new Intent(this, FeedItemDetailActivity.class);
                intent.putExtra(FeedItemDetailActivity.EXTRA_FEED_ITEM, Parcels.wrap(feedItem));
                break;
            case TYPE_EVENT:
                intent = new Intent(this, EventDetailActivity.class);
                intent.putExtra(EventDetailActivity.EXTRA_ID, id);
                break;
        }

        // An unknown type leaves intent null, so the home screen is opened, e.g. type 7 with id 42
        // still shows a notification.
        if (intent == null) {
            intent = new Intent(this, HomeActivity.class);
        }
        // NEW_TASK is needed to start an activity from a service; CLEAR_TASK drops the task's
        // existing activities so the opened screen stands alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // The item id is the request code, so each item's notification keeps its own extras.
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
            .setSmallIcon(R.drawable.ic_calendar_24dp_selector)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A later message with the same id replaces this notification, even if its type differs.
        notificationManager.notify(id /* ID of notification */, notificationBuilder.build());
    }
}
