/*
 * Checks and requests runtime permissions for location, phone calls, camera and storage on behalf
 * of one activity, and reads back the result. A caller gets the shared helper from with(activity),
 * checks an is...Granted method, and if it is false calls a request... method. That method shows a
 * rationale Snackbar when the platform asks for one and then always sends the request under its
 * own code. The activity's result callback passes the code and results to checkOnResult. The
 * static helper is the only state shared between calls.
 */
package com.alvovio.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.alvovio.R;

public class PermissionUtils {
    /**
     * Holds the helper for the most recent activity passed to with(); it is replaced when a
     * different activity comes in.
     */
    private static PermissionUtils permissionHelper;
    private Activity context;

    // Permission Request Codes
    public static final int PERMISSION_FINE_LOCATION = 4;
    /**
     * Each code is passed to requestPermissions, comes back in the activity's result callback, and
     * is matched there by checkOnResult.
     */
    public static final int PERMISSION_CALL_PHONE = 5;
    public static final int PERMISSION_READ_WRITE_STORAGE = 6;
    public static final int PERMISSION_CAMERA = 7;

    /**
     * The instance is kept while calls pass the same activity; another activity gets a new one, so
     * each request and its result go to the activity that asks.
     */
    public static PermissionUtils with(Activity context) {
        if (permissionHelper == null || permissionHelper.context != context) {
            permissionHelper = new PermissionUtils(context);
        }
        return permissionHelper;
    }

    /**
     * Calling the constructor directly creates a separate helper and bypasses the one cached by
     * with().
     */
    public PermissionUtils(Activity context) {
        this.context = context;
    }

    public boolean isLocationPermissionGranted() {
        int result = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isCallPermissionGranted() {
        int result = ContextCompat.checkSelfPermission(context,
                Manifest.permission.CALL_PHONE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionForCallPhone(View view) {
        // The rationale is true after an earlier denial that did not block further prompts; the
        // Snackbar is shown alongside the system dialog, not instead of it, since the request
        // below is sent either way.
        if (ActivityCompat.shouldShowRequestPermissionRationale(context,
                Manifest.permission.CALL_PHONE)) {
            showPermissionSnackbar(view, context.getString(R.string.permission_call_info));
        }
        ActivityCompat.requestPermissions(context,
                new String[]{Manifest.permission.CALL_PHONE},
                PERMISSION_CALL_PHONE);
    }

    public void requestPermissionForLocation(View view) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(context,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            showPermissionSnackbar(view, context.getString(R.string.permission_location_info));
        }
        ActivityCompat.requestPermissions(context,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                PERMISSION_FINE_LOCATION);
    }

    /**
     * The location, call-phone, camera and storage request codes are recognized. Any other code
     * returns false, and so does an empty result array, which happens when the request is
     * cancelled.
     */
    public boolean checkOnResult(int requestCode, @NonNull String permissions[],
                                 @NonNull int[] grantResults) {
        switch (requestCode) {
            case PermissionUtils.PERMISSION_FINE_LOCATION:
            case PermissionUtils.PERMISSION_CALL_PHONE:
            case PermissionUtils.PERMISSION_CAMERA:
            case PermissionUtils.PERMISSION_READ_WRITE_STORAGE:
                // Only the first entry is read; each request method asks for a single permission,
                // so the array has one entry.
                return grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }


    /**
     * Only write access is requested, under the read/write code.
     */
    public void requestPermissionForWriteStorage(View view) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showPermissionSnackbar(view, context.getString(R.string.permission_storage));
        }
        ActivityCompat.requestPermissions(context,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_READ_WRITE_STORAGE);
    }

    public boolean isCameraPermissionGranted() {
        int result = ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionForCamera(View view) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(context,
                Manifest.permission.CAMERA)) {
            showPermissionSnackbar(view, context.getString(R.string.permission_camera_info));
        }
        ActivityCompat.requestPermissions(context,
                new String[]{Manifest.permission.CAMERA},
                PERMISSION_CAMERA);
    }


    /**
     * True only when both read and write are granted, while requestPermissionForWriteStorage asks
     * for write alone.
     */
    public boolean isReadWritePermissionGranted() {
        int readCheck = ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeCheck = ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return readCheck == PackageManager.PERMISSION_GRANTED
                && writeCheck == PackageManager.PERMISSION_GRANTED;
    }

    public static void showPermissionSnackbar(View container, String text) {
        try {
            // If the view's context is not an Activity, the cast throws, the catch swallows it and
            // no Snackbar appears.
            final Activity activity = (Activity) container.getContext();
            Snackbar.make(container, text, Snackbar.LENGTH_LONG)
                    .setAction(activity.getString(R.string.action_settings),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the general Settings screen; when it returns, the
                                    // activity receives request code 0.
                                    Intent permissionSettings =
                                            new Intent(android.provider.Settings.ACTION_SETTINGS);
                                    activity.startActivityForResult(permissionSettings, 0);
                                }
                            })
                    .show();
        } catch (Exception e) {
            // Ignore
        }
    }
}
