// Stand-in for Google Play services' GooglePlayServicesUtil: checks that the services are usable
// and builds the dialog that asks the user to fix a recoverable problem.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Availability checks for Google Play services. The services this app uses are provided in-process
 * by the stand-ins next to this class, so every device that runs the app has them.
 */
public final class GooglePlayServicesUtil {

    private static final String SERVICES_PACKAGE = "com.google.android.gms";

    private GooglePlayServicesUtil() {
    }

    /**
     * Returns {@link ConnectionResult#SUCCESS}: the stand-in services ship inside the app, so they
     * are always installed, enabled and of the right version.
     */
    public static int isGooglePlayServicesAvailable(Context context) {
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        // Always SUCCESS here, with no look at the installed services package, unlike Play
        // services, which checks that it is installed, enabled and new enough.
        return ConnectionResult.SUCCESS;
    }

    /**
     * Tells whether the user can fix the given status: a missing, outdated or disabled services
     * package can be installed, updated or enabled.
     */
    public static boolean isUserRecoverableError(int errorCode) {
        switch (errorCode) {
            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
            case ConnectionResult.SERVICE_DISABLED:
                return true;
            default:
                return false;
        }
    }

    /**
     * Builds a dialog that explains the error and offers to open the services package's store
     * page; the result of that screen comes back to the activity with the given request code.
     * Returns null for a status the user cannot fix.
     */
    public static Dialog getErrorDialog(int errorCode, final Activity activity,
                                        final int requestCode) {
        if (!isUserRecoverableError(errorCode)) {
            return null;
        }
        String message;
        String action;
        switch (errorCode) {
            case ConnectionResult.SERVICE_MISSING:
                // These texts are fixed English strings here, while Play services takes its dialog
                // texts from localized resources.
                message = "This app won't run without Google Play services, which are missing"
                        + " from your device.";
                action = "Get Google Play services";
                break;
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                message = "This app won't run unless you update Google Play services.";
                action = "Update";
                break;
            default:
                message = "This app won't work unless you enable Google Play services.";
                action = "Enable";
                break;
        }
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(action, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Every case opens the store page here, including a disabled package, for
                        // which Play services sends the user to the package's settings page to
                        // enable it.
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + SERVICES_PACKAGE));
                        try {
                            activity.startActivityForResult(intent, requestCode);
                        } catch (ActivityNotFoundException e) {
                            // No store on this device: the dialog just closes.
                        }
                    }
                })
                .create();
    }
}
