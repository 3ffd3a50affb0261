/*
 * Registers the device for push notifications with the server in the background.
 * updateSubscription gathers the device identifier, push token, OS version and four values read
 * from preferences into a GCMRegisterationModel, then sends it through MiscCalls.subscribeGCM. The
 * server's reply only gets logged: a missing body or a false isSuccess is logged as failure.
 * checkPlayServices is a separate static check that shows a recovery dialog when Play Services can
 * be fixed by the user.
 */
package com.alvovio.data.gcm;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.alvovio.data.call.MiscCalls;
import com.alvovio.util.PrefsUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Updates the GCM subscription in the background.
 */
public class NotificationSubscription extends AsyncTask<Void, Void, Void> {

    /**
     * Request code passed with the Play Services error dialog, used to recognise its result.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Used for preferences, the content resolver and the token lookup during updateSubscription.
     */
    private Context context;

    public NotificationSubscription(Context context) {
        this.context = context;
    }

    /**
     * Returns true only when Play Services is available. The context must be an Activity when the
     * error is user-recoverable, since it is cast for the dialog.
     */
    public static boolean checkPlayServices(Context activity) {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, (Activity) activity,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i("gcm", "This device is not supported.");
            }
            return false;
        }
        return true;
    }

    @Override
    protected Void doInBackground(Void... params) {
        updateSubscription();
        return null;
    }

    /**
     * Public, so it can also be called directly, in which case it runs on the caller's thread.
     */
    public void updateSubscription() {
        try {
            PrefsUtils prefsUtil = PrefsUtils.getInstance(context);

            GCMRegisterationModel registerationModel = new GCMRegisterationModel();
            registerationModel.VendorId = Settings.Secure.getString(
                    context.getContentResolver(), Settings.Secure.ANDROID_ID);
            registerationModel.NotificationToken = GcmMainUtil.getToken(context);
            registerationModel.DeviceType = 2;
            registerationModel.OSVersion = String.valueOf(Build.VERSION.RELEASE);
            registerationModel.key = "YOUR_API_KEY";
            registerationModel.Status = prefsUtil.getIntForN("alln");
            registerationModel.Haber = prefsUtil.getIntForN("newsn");
            registerationModel.Duyuru = prefsUtil.getIntForN("annn");
            registerationModel.Etkinlik = prefsUtil.getIntForN("eventn");

            // The callback only logs the outcome; nothing is retried or stored, so a failed
            // registration stays failed until this runs again.
            MiscCalls.subscribeGCM(context, registerationModel,
                    new Callback<GCMRResponseModel>() {
                @Override
                public void onResponse(Call<GCMRResponseModel> call,
                                       Response<GCMRResponseModel> response) {
                    // A missing body counts as failure too, so a non-success HTTP response is
                    // logged as failed, not treated as an error.
                    if (response.body() == null || !response.body().isSuccess) {
                        Log.i("Notification", " failed");
                        return;
                    }
                    Log.i("Notification", " registered");
                }

                @Override
                public void onFailure(Call<GCMRResponseModel> call, Throwable t) {
                    Log.i("Notification", " failed with exception\n");
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
