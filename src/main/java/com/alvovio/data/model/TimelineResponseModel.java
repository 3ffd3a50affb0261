/*
 * Gson wrapper that takes the feed list from the GetTimelineResult key.
 */
package com.alvovio.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimelineResponseModel {

    @SerializedName("GetTimelineResult")
    public List<FeedItemModel> feedItemModelList;

}
