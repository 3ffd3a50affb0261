/*
 * Wraps the news, announcement and video endpoints on a TimelineServices proxy from ApiClient,
 * each enqueued with ApiClient.KEY as the last argument.
 */
package com.alvovio.data.call;

import android.app.Activity;

import com.alvovio.data.model.FeedAnnouncementDetailModel;
import com.alvovio.data.model.FeedItemModel;
import com.alvovio.data.model.FeedNewsDetailModel;
import com.alvovio.data.model.VideoNewsResponseModel;
import com.alvovio.data.service.TimelineServices;

import java.util.List;

import retrofit2.Callback;

/**
 * News, announcement and video requests.
 */
public class TimelineCalls {

    public static void getTimeline(Activity activity, int itemCount, int page, int filter, Callback<List<FeedItemModel>> callback) {
        // The service receives filter, page and itemCount in that order, not in this method's
        // parameter order.
        ApiClient.create(TimelineServices.class).getTimeline(filter, page, itemCount, ApiClient.KEY).enqueue(callback);
    }

    public static void getVideoNews(Activity activity, int itemCount, int page, Callback<List<VideoNewsResponseModel>> callback) {
        // page goes before itemCount here as well.
        ApiClient.create(TimelineServices.class).getVideoNews(page, itemCount, ApiClient.KEY).enqueue(callback);
    }

    public static void getNewsDetail(Activity activity, int id, Callback<FeedNewsDetailModel> callback) {
        // Each detail request takes only the item's id and the key.
        ApiClient.create(TimelineServices.class).getHaberDetail(id, ApiClient.KEY).enqueue(callback);
    }

    public static void getAnnouncementDetail(Activity activity, int id, Callback<FeedAnnouncementDetailModel> callback) {
        ApiClient.create(TimelineServices.class).getDuyuruDetail(id, ApiClient.KEY).enqueue(callback);
    }
}
