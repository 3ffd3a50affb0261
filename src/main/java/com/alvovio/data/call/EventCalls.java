/*
 * Wraps the event endpoints. Each method gets an EventServices proxy from ApiClient, adds
 * ApiClient.KEY as the last argument and enqueues the call. A non-success status still arrives
 * through onResponse; only failures to get a response reach onFailure.
 */
package com.alvovio.data.call;

import android.app.Activity;

import com.alvovio.data.model.EventDetailModel;
import com.alvovio.data.model.EventListModel;
import com.alvovio.data.model.EventTypeResponseModel;
import com.alvovio.data.service.EventServices;
import com.alvovio.ui.activity.BaseActivity;

import java.util.List;

import retrofit2.Callback;

/**
 * Event requests; each is enqueued and answers on the main thread through the callback.
 */
public class EventCalls {

    public static void getEventList(BaseActivity activity, int itemCount, int page, int type, String date,
                                    Callback<List<EventListModel>> callback) {
        // Arguments go to the service in the same order as this method's parameters, and date is
        // passed as given.
        ApiClient.create(EventServices.class).getEventList(itemCount, page, type, date, ApiClient.KEY).enqueue(callback);
    }

    public static void getEventDetail(Activity activity, int id, Callback<EventDetailModel> callback) {
        ApiClient.create(EventServices.class).getEventDetail(id, ApiClient.KEY).enqueue(callback);
    }

    public static void getEventTypes(Activity activity, Callback<List<EventTypeResponseModel>> callback) {
        ApiClient.create(EventServices.class).getEventTypes(ApiClient.KEY).enqueue(callback);
    }
}
