// Stand-in for Google Play services' InstanceID: hands out this installation's token, made once at
// random and kept in its own SharedPreferences.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.security.SecureRandom;

/**
 * The identity of this app installation. Its token is generated on first use and stays the same
 * until the app's data is cleared.
 */
public final class InstanceID {

    private static final String PREFS_NAME = "com.google.android.gms.iid.InstanceID";
    private static final String KEY_TOKEN = "token";
    private static final int TOKEN_BYTES = 32;
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private final SharedPreferences prefs;

    private InstanceID(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns the instance of the app the context belongs to. All instances share one stored
     * token.
     */
    public static InstanceID getInstance(Context context) {
        Context app = context.getApplicationContext();
        return new InstanceID(app != null ? app : context);
    }

    /**
     * Returns the installation's token, generating and storing it on the first call. Throws
     * IOException when a new token cannot be stored.
     */
    public String getToken(String authorizedEntity, String scope) throws IOException {
        synchronized (InstanceID.class) {
            // authorizedEntity and scope are ignored and no server is asked; the token is 64
            // random hex characters made on the device, unlike Play services, whose token is
            // issued for that sender and scope.
            return getOrCreateToken();
        }
    }

    private String getOrCreateToken() throws IOException {
        String token = prefs.getString(KEY_TOKEN, null);
        if (token != null) {
            return token;
        }
        byte[] bytes = new byte[TOKEN_BYTES];
        new SecureRandom().nextBytes(bytes);
        StringBuilder builder = new StringBuilder(TOKEN_BYTES * 2);
        for (byte b : bytes) {
            builder.append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
        }
        token = builder.toString();
        if (!prefs.edit().putString(KEY_TOKEN, token).commit()) {
            throw new IOException("could not store the token");
        }
        return token;
    }
}
