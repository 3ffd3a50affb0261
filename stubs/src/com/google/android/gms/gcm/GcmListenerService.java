// Stand-in for Google Play services' GcmListenerService: a service that turns each started intent
// carrying a push message into an onMessageReceived call.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Base of the app's push message receiver. Each start command is one message: its "from" extra is
 * the sender and its extras are the payload. The service stops itself once no message is left.
 */
public class GcmListenerService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null) {
                Bundle extras = intent.getExtras();
                // Every started intent counts as a message here, with no check of its action or
                // message type as in Play services.
                onMessageReceived(intent.getStringExtra("from"),
                        extras == null ? new Bundle() : extras);
            }
        } finally {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Called with each received message; the default ignores it.
     */
    public void onMessageReceived(String from, Bundle data) {
    }
}
