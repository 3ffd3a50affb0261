/*
 * Retrofit endpoints for the timeline, paged video news, and the detail of a single item from
 * getDuyuruDetail or getHaberDetail. Every call sends a key query parameter.
 */
package com.alvovio.data.service;

import com.alvovio.data.model.FeedAnnouncementDetailModel;
import com.alvovio.data.model.FeedItemModel;
import com.alvovio.data.model.FeedNewsDetailModel;
import com.alvovio.data.model.VideoNewsResponseModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TimelineServices {

    /**
     * filter, pageIndex and itemCount are separate int query parameters, so swapping any two of
     * them still compiles.
     */
    @GET("Web/MobilionServices/AlvoVio/api/Content/GetTimeline")
    Call<List<FeedItemModel>> getTimeline(@Query("filter") int filter,
                                          @Query("pageIndex") int pageIndex,
                                          @Query("itemCount") int itemCount,
                                          @Query("key") String key);


    /**
     * Paging goes out as param2 and param3, and no param1 is sent.
     */
    @GET("Web/MobilionServices/AlvoVio/api/Content/GetVideoNews")
    Call<List<VideoNewsResponseModel>> getVideoNews(@Query("param2") int pageIndex,
                                                    @Query("param3") int itemCount,
                                                    @Query("key") String key);

    /**
     * The id is sent under the name duyuruId.
     */
    @GET("Web/MobilionServices/AlvoVio/api/Content/GetDuyuruDetail")
    Call<FeedAnnouncementDetailModel> getDuyuruDetail(@Query("duyuruId") int id,
                                                      @Query("key") String key);


    /**
     * This call has the same shape as getDuyuruDetail, but the id is sent as haberId.
     */
    @GET("Web/MobilionServices/AlvoVio/api/Content/GetHaberDetail")
    Call<FeedNewsDetailModel> getHaberDetail(@Query("haberId") int id,
                                             @Query("key") String key);
}
