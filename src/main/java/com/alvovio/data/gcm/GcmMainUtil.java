/*
 * Reads the stored push token from PrefsUtils under the shared key.
 */
package com.alvovio.data.gcm;

import android.content.Context;

import com.alvovio.util.PrefsUtils;

/**
 * Where this device's push token is kept once GcmRegistrationIntentService has obtained it.
 */
public class GcmMainUtil {
    /**
     * Package-private so that GcmRegistrationIntentService writes under the same key this class
     * reads.
     */
    static final String KEY_TOKEN = "gcm_token";

    /**
     * Returns "" until a token has been obtained.
     */
    public static String getToken(Context context) {
        return PrefsUtils.getInstance(context).getString(KEY_TOKEN);
    }
}
