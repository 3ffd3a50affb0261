/*
 * Wraps the mayor endpoints on a MayorServices proxy from ApiClient, adding ApiClient.KEY to every
 * request before enqueueing it.
 */
package com.alvovio.data.call;

import android.app.Activity;

import com.alvovio.data.model.MayorBioModel;
import com.alvovio.data.model.MayorGalleryModel;
import com.alvovio.data.service.MayorServices;

import retrofit2.Callback;

/**
 * Mayor requests. The bio and the message come from the same endpoint, which carries both.
 */
public class MayorCalls {

    public static void getMayorBio(Activity activity, Callback<MayorBioModel> callback) {
        ApiClient.create(MayorServices.class).getMayorBio(ApiClient.KEY).enqueue(callback);
    }

    /**
     * Sends exactly the request getMayorBio sends; callers read the message from the same
     * MayorBioModel.
     */
    public static void getMayorMessage(Activity activity, Callback<MayorBioModel> callback) {
        ApiClient.create(MayorServices.class).getMayorBio(ApiClient.KEY).enqueue(callback);
    }

    public static void getMayorImageList(Activity activity, int itemCount, int page, Callback<MayorGalleryModel> callback) {
        // The service receives page before itemCount, the reverse of this method's parameter
        // order.
        ApiClient.create(MayorServices.class).getMayorImageList(page, itemCount, ApiClient.KEY).enqueue(callback);
    }
}
