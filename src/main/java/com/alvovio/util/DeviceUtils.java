/*
 * Reports whether a network is connected, and places phone calls. When CALL_PHONE is not granted
 * it asks PermissionUtils to request the permission instead. callNumber needs a view whose context
 * leads back to an Activity, and getActivity finds it by unwrapping context wrappers.
 */
package com.alvovio.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;

/**
 * Connectivity and phone helpers.
 */
public class DeviceUtils {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and that reads as
        // not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Places the call when CALL_PHONE is granted; otherwise asks for it, explained on the anchor.
     */
    public static void callNumber(String number, View anchor) {
        // A view's context may be a wrapper around the Activity, such as a themed one, so it is
        // unwrapped here.
        Activity activity = getActivity(anchor.getContext());
        if (PermissionUtils.with(activity).isCallPermissionGranted()) {
            activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
        } else {
            PermissionUtils.with(activity).requestPermissionForCallPhone(anchor);
        }
    }

    private static Activity getActivity(Context context) {
        // Each pass peels one ContextWrapper layer and stops at the first Activity. If the chain
        // ends at a context that is not an Activity, the cast below throws ClassCastException.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
