/*
 * One feed list entry that Gson fills from the named JSON keys; id and type are ints, so a missing
 * key leaves them at 0 rather than null.
 */
package com.alvovio.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FeedItemModel {

    @SerializedName("Category")
    public String category;

    @SerializedName("Date")
    public String date;

    @SerializedName("ImageUrl")
    public String imageUrl;

    @SerializedName("Description")
    public String description;

    @SerializedName("Id")
    public int id;

    @SerializedName("Type")
    public int type;

    @SerializedName("Title")
    public String title;
}
