/*
 * Retrofit endpoints for the mayor's paged image gallery and bio message, and for the municipality
 * bio. The first two send a key query parameter.
 */
package com.alvovio.data.service;

import com.alvovio.data.model.MayorBioModel;
import com.alvovio.data.model.MayorGalleryModel;
import com.alvovio.data.model.MunicipalityBioModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MayorServices {

    /**
     * The server sees only param1 and param2, so pageIndex must stay the first argument.
     */
    @GET("Web/MobilionServices/AlvoVio/api/Content/GetMayorImageList")
    Call<MayorGalleryModel> getMayorImageList(@Query("param1") int pageIndex,
                                              @Query("param2") int itemCount,
                                              @Query("key") String key);

    @GET("Web/MobilionServices/AlvoVio/api/Content/GetMayorBioMessage")
    Call<MayorBioModel> getMayorBio(@Query("key") String key);

    /**
     * Takes no arguments, so the whole request is fixed by the path.
     */
    @GET("Web/MobilionServices/AlvoVio/api/Content/getMunicipalityBioAPI_KEY_PLACEHOLDER")
    Call<MunicipalityBioModel> getMunicipalityBio();
}
