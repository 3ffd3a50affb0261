/*
 * Gson target for a video news item; @SerializedName binds each field to its JSON key, and AddedOn
 * is kept as raw text.
 */
package com.alvovio.data.model;

import com.google.gson.annotations.SerializedName;

public class VideoNewsResponseModel {

    @SerializedName("Title")
    public String title;

    @SerializedName("Id")
    public String id;

    @SerializedName("ImageUrl")
    public String imageUrl;

    @SerializedName("VideoLink")
    public String videoLink;

    @SerializedName("AddedOn")
    public String additionDate;

    @SerializedName("YoutubeLink")
    public String youtubeLink;

}
