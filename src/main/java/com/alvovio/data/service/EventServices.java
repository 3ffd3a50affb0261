/*
 * Retrofit endpoints for events: a paged list filtered by type and date, one event's detail by id,
 * and the event types. Each method only builds a Call, and nothing is sent until the caller
 * executes or enqueues it.
 */
package com.alvovio.data.service;

import com.alvovio.data.model.EventDetailModel;
import com.alvovio.data.model.EventListModel;
import com.alvovio.data.model.EventTypeResponseModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EventServices {

    /**
     * The arguments are positional and itemCount comes before pageIndex, so swapping the two ints
     * still compiles.
     */
    @GET("Web/MobilionServices/AlvoVio/api/Content/GetEventList")
    Call<List<EventListModel>> getEventList(@Query("itemCount") int itemCount,
                                            @Query("pageIndex") int pageIndex,
                                            @Query("type") int type,
                                            @Query("date") String date,
                                            @Query("key") String key);

    @GET("Web/MobilionServices/AlvoVio/api/Content/GetEventDetail")
    Call<EventDetailModel> getEventDetail(@Query("param1") int id,
                                          @Query("key") String key);

    @GET("Web/MobilionServices/AlvoVio/api/Content/GetEventTypes")
    Call<List<EventTypeResponseModel>> getEventTypes(@Query("key") String key);

}
