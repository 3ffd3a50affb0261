// Stand-in for Google Play services' GoogleCloudMessaging: the scope of push message tokens.
package com.google.android.gms.gcm;

/**
 * Constants of Google Cloud Messaging.
 */
public final class GoogleCloudMessaging {

    /** Scope to pass to InstanceID.getToken for a push message token. */
    public static final String INSTANCE_ID_SCOPE = "GCM";

    private GoogleCloudMessaging() {
    }
}
