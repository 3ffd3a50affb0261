/*
 * Turns a failed Retrofit call into a message on screen. The static handle covers calls that
 * reached the server but got a non-success status, and shows the result in a dialog.
 * parseThrowable covers calls that never got a response. It needs an instance from with, whose
 * context it uses for the connectivity check and for the Toast fallback.
 */
package com.alvovio.data;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alvovio.R;
import com.alvovio.data.model.ApiErrorModel;
import com.alvovio.util.DeviceUtils;
import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Response;

/**
 * Tells the user why a request failed: an error status from the server, or a failure to reach it.
 */
public class ExceptionHandler {

    private final Context context;

    private ExceptionHandler(Context context) {
        this.context = context;
    }

    public static ExceptionHandler with(Context context) {
        return new ExceptionHandler(context);
    }

    /**
     * Shows the server's errorDescription when the error body carries one, else a general message.
     */
    public static void handle(Activity activity, Response<?> response) {
        // Fallback text: for example, status 503 gives the error_server string followed by "
        // (503)".
        String message = activity.getString(R.string.error_server) + " (" + response.code() + ")";
        try {
            // The error body can be read only once, so this string call consumes it. A null
            // errorBody, an unreadable body or JSON of another shape all end in the catch below.
            ApiErrorModel error = new Gson().fromJson(response.errorBody().string(), ApiErrorModel.class);
            if (error != null && !TextUtils.isEmpty(error.errorDescription)) {
                message = error.errorDescription;
            }
        } catch (Exception e) {
            // The body is not an ApiErrorModel; the general message stays.
        }
        new MaterialDialog.Builder(activity)
                .title(R.string.dialog_title_error)
                .content(message)
                .positiveText(R.string.okay)
                .show();
    }

    /**
     * A failed connection reads as "no connection"; anything else as a general fault.
     */
    public void parseThrowable(View view, Throwable t) {
        // Either cause counts as a network problem. While the device is offline, any throwable
        // reads as no connection, even a parse failure.
        int message = t instanceof IOException || !DeviceUtils.isNetworkConnected(context)
                ? R.string.error_network : R.string.error_unknown;
        // A Snackbar needs a view inside a window, so a detached or null view falls back to a
        // Toast on the stored context.
        if (view != null && view.isAttachedToWindow()) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
