/*
 * Announcement detail that adds a long id, taken from the JSON key "DuyuruId".
 */
package com.alvovio.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FeedAnnouncementDetailModel extends FeedDetailModel {

    @SerializedName("DuyuruId")
    public long id;
}
