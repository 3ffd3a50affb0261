/*
 * Retrofit endpoints for projects: a filtered and sorted list, one project's detail by id, and the
 * project types.
 */
package com.alvovio.data.service;

import com.alvovio.data.model.ProjectDetailModel;
import com.alvovio.data.model.ProjectsResponseModel;
import com.alvovio.data.model.TypeModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ProjectServices {

    @GET("Web/MobilionServices/AlvoVio/api/Content/GetProjectDetail")
    Call<ProjectDetailModel> getProjectDetail(@Query("param1") int id, @Query("key") String key);

    /**
     * Filters go out as positional param1 to param4, so the order city, region, type, sort must
     * match the server. Retrofit leaves a null city or region out of the query.
     */
    @GET("Web/MobilionServices/AlvoVio/api/Content/GetProjects")
    Call<List<ProjectsResponseModel>> getProjectList(@Query("param1") String city,
                                                     @Query("param2") String region,
                                                     @Query("param3") int type,
                                                     @Query("param4") int sort,
                                                     @Query("key") String key);

    @GET("Web/MobilionServices/AlvoVio/api/Content/getProjectTypes/API_KEY_PLACEHOLDER")
    Call<List<TypeModel>> getProjectTypes();
}
