/*
 * Retrofit endpoints for assorted content lists and details, a login lookup on a separate service
 * path, and device registration. Most calls are GETs whose inputs go into query parameters or path
 * segments. registerGcm alone sends its model as a request body, encoded by the converter on the
 * Retrofit instance.
 */
package com.alvovio.data.service;

import com.alvovio.data.gcm.GCMRResponseModel;
import com.alvovio.data.gcm.GCMRegisterationModel;
import com.alvovio.data.model.BrandResponseModel;
import com.alvovio.data.model.DutyGuideResponseModel;
import com.alvovio.data.model.EGuideModel;
import com.alvovio.data.model.EGuideResponseModel;
import com.alvovio.data.model.KnowledgeHouseDetail;
import com.alvovio.data.model.KnowledgeHousesModel;
import com.alvovio.data.model.LoginResponseModel;
import com.alvovio.data.model.MunicipalBioModel;
import com.alvovio.data.model.PharmaciesResponseModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MiscServices {

    @GET("Web/MobilionServices/AlvoVio/api/Content/getBilgiEviListAPI_KEY_PLACEHOLDER")
    Call<KnowledgeHousesModel> getKnowledgeHouses();

    /**
     * Retrofit URL-encodes the id into the {id} segment, and the text after that segment follows
     * it with no slash.
     */
    @GET("Web/MobilionServices/AlvoVio/api/Content/getBilgiEviDetail/{id}API_KEY_PLACEHOLDER")
    Call<KnowledgeHouseDetail> getKnowledgeHouseDetail(@Path("id") String id);

    @GET("Web/MobilionServices/AlvoVio/api/Content/GetMunicipalityBio")
    Call<MunicipalBioModel> getMunicipalBio(@Query("key") String key);

    @GET("Web/MobilionServices/AlvoVio/api/Content/GetMarkalarAPI_KEY_PLACEHOLDER")
    Call<BrandResponseModel> getBrandList();

    @GET("Web/MobilionServices/AlvoVio/api/Content/GetErehberTypes")
    Call<List<EGuideModel>> getEguideTypes(@Query("key") String key);

    @GET("Web/MobilionServices/AlvoVio/api/Content/GetERehberList")
    Call<List<EGuideResponseModel>> getEGuideList(@Query("type") int type, @Query("key") String key);

    /**
     * The date goes out as param1 exactly as the caller formats it, because nothing here converts
     * it.
     */
    @GET("Web/MobilionServices/AlvoVio/api/Content/GetPharmacyList")
    Call<List<PharmaciesResponseModel>> getPharmacyList(@Query("param1") String date, @Query("key") String key);

    @GET("Web/MobilionServices/AlvoVio/api/Content/getHizmetRehberiAPI_KEY_PLACEHOLDER")
    Call<DutyGuideResponseModel> getDutyList();

    /**
     * All three values become URL-encoded path segments, and a null value makes Retrofit throw
     * while it builds the request.
     */
    @GET("Web/mobilionservices/bvu/bvu.svc/rest/TCSorgula0/{tcno}/{ad}/{soyad}/LOGIN_KEY_PLACEHOLDER")
    Call<LoginResponseModel> login(@Path("tcno") String tcno, @Path("ad") String ad, @Path("soyad") String soyad);

    /**
     * The configured converter serializes the model into the POST body.
     */
    @POST("Web/MobilionServices/AlvoVio/api/Content/InsertUpdateDevice")
    Call<GCMRResponseModel> registerGcm(@Body GCMRegisterationModel gcmModel);

}
