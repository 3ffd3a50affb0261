/*
 * Runs on IntentService's worker thread, one intent at a time, because getting an InstanceID token
 * blocks while it does network work.
 */
package com.alvovio.data.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.alvovio.R;
import com.alvovio.util.PrefsUtils;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

/**
 * Obtains this device's push token in the background, keeps it for GcmMainUtil and sends the
 * device's registration with the stored notification flags.
 */
public class GcmRegistrationIntentService extends IntentService {

    public GcmRegistrationIntentService() {
        super("GcmRegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            String token = InstanceID.getInstance(this).getToken(getString(R.string.gcm_defaultSenderId),
                    GoogleCloudMessaging.INSTANCE_ID_SCOPE);
            // Stored before the subscription update, so code that reads GcmMainUtil.getToken
            // during that update sees the new token.
            PrefsUtils.getInstance(this).put(GcmMainUtil.KEY_TOKEN, token);
            new NotificationSubscription(this).updateSubscription();
        } catch (Exception e) {
            // Any failure, including one from the subscription update, is only logged and not
            // retried. If getToken failed, the stored token is left as it was.
            Log.i("gcm", "Token could not be obtained.", e);
        }
    }
}
