/*
 * Shared detail fields that Gson fills from the JSON keys named in each annotation and that are
 * made parcelable through FeedDetailModel$$Parcelable.
 */
package com.alvovio.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FeedDetailModel {

    @SerializedName("Date")
    public String date;

    @SerializedName("VideoUrl")
    public String videoUrl;

    @SerializedName("WebUrl")
    public String webUrl;

    @SerializedName("ImageUrls")
    public List<String> imageUrls;

    @SerializedName("Title")
    public String title;

    @SerializedName("Content")
    public String content;
}
