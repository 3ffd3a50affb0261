/*
 * Retrofit endpoints for requests: a paged list by category, the category list, and submitting a
 * new request as a POST body.
 */
package com.alvovio.data.service;

import com.alvovio.data.model.BaseResponseModel;
import com.alvovio.data.model.RequestModel;
import com.alvovio.data.model.TypeModel;
import com.alvovio.data.model.UserRequestModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RequestServices {
    /**
     * All three ints are placed into path segments in the order category, page, count, and there
     * is no query string.
     */
    @GET("Web/MobilionServices/AlvoVio/api/Content/getEventList/{categoryType}/{pageIndex}/{itemCount}API_KEY_PLACEHOLDER")
    Call<List<RequestModel>> getRequests(@Path("categoryType") int categoryType,
                                         @Path("pageIndex") int pageIndex,
                                         @Path("itemCount") int itemCount);

    @GET("Web/MobilionServices/AlvoVio/api/Content/getRequestCategoryList/API_KEY_PLACEHOLDER")
    Call<List<TypeModel>> getRequestCategoryList();

    /**
     * The configured converter encodes the UserRequestModel into the request body.
     */
    @POST("Web/MobilionServices/AlvoVio/api/Content/request/API_KEY_PLACEHOLDER")
    Call<BaseResponseModel> makeRequest(@Body UserRequestModel request);
}
