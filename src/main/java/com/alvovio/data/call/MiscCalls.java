/*
 * Wraps MiscServices requests, each built on an ApiClient proxy and enqueued with the caller's
 * callback. The listing and lookup calls add ApiClient.KEY as the last argument; login and
 * subscribeGCM send no key. Every answer comes back on the main thread.
 */
package com.alvovio.data.call;

import android.app.Activity;
import android.content.Context;

import com.alvovio.data.gcm.GCMRResponseModel;
import com.alvovio.data.gcm.GCMRegisterationModel;
import com.alvovio.data.model.EGuideModel;
import com.alvovio.data.model.EGuideResponseModel;
import com.alvovio.data.model.LoginResponseModel;
import com.alvovio.data.model.MunicipalBioModel;
import com.alvovio.data.model.PharmaciesResponseModel;
import com.alvovio.data.service.MiscServices;
import com.alvovio.ui.activity.BaseActivity;

import java.util.List;

import retrofit2.Callback;

/**
 * E-guide, municipality, pharmacy, identity and push-registration requests.
 */
public class MiscCalls {

    public static void getEguideTypes(Activity activity, Callback<List<EGuideModel>> callback) {
        ApiClient.create(MiscServices.class).getEguideTypes(ApiClient.KEY).enqueue(callback);
    }

    public static void getEGuideList(Activity activity, int type, Callback<List<EGuideResponseModel>> callback) {
        // type is passed to the service unchanged, followed by the key.
        ApiClient.create(MiscServices.class).getEGuideList(type, ApiClient.KEY).enqueue(callback);
    }

    public static void getMunicipalBio(BaseActivity activity, Callback<MunicipalBioModel> callback) {
        ApiClient.create(MiscServices.class).getMunicipalBio(ApiClient.KEY).enqueue(callback);
    }

    /**
     * The date is "yyyy/MM/dd".
     */
    public static void getPharmaciesOnDuty(BaseActivity activity, String date, Callback<List<PharmaciesResponseModel>> callback) {
        // The date string is sent untouched; nothing here checks its format.
        ApiClient.create(MiscServices.class).getPharmacyList(date, ApiClient.KEY).enqueue(callback);
    }

    /**
     * Checks the identity number against the name and surname.
     */
    public static void login(Activity activity, String name, String surname, String tckn, Callback<LoginResponseModel> callback) {
        // The service takes the identity number first, then name and surname, unlike this method's
        // parameter order.
        ApiClient.create(MiscServices.class).login(tckn, name, surname).enqueue(callback);
    }

    public static void subscribeGCM(Context context, GCMRegisterationModel model, Callback<GCMRResponseModel> callback) {
        // The model goes to the service unchanged. Only a Context is needed, so this can be called
        // outside an activity.
        ApiClient.create(MiscServices.class).registerGcm(model).enqueue(callback);
    }
}
