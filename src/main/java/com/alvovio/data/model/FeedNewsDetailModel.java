/*
 * News detail that adds a long id, taken from the JSON key "HaberId".
 */
package com.alvovio.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FeedNewsDetailModel extends FeedDetailModel {

    @SerializedName("HaberId")
    public long id;
}
