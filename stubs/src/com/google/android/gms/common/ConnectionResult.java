// Stand-in for Google Play services' ConnectionResult: the status codes that
// GooglePlayServicesUtil reports.
package com.google.android.gms.common;

/**
 * Status codes for the availability of Google Play services.
 */
public final class ConnectionResult {

    /** The services are available and can be used. */
    public static final int SUCCESS = 0;

    /** The services are not installed on the device. */
    public static final int SERVICE_MISSING = 1;

    /** The installed services are older than the app needs. */
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;

    /** The services are installed but disabled. */
    public static final int SERVICE_DISABLED = 3;

    /**
     * No instances can be made here, unlike Play services' ConnectionResult, which is an object
     * carrying an error code.
     */
    private ConnectionResult() {
    }
}
