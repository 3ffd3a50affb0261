/*
 * Event list entry that Gson fills by the SerializedName keys and that its Parcelable wrapper can
 * pass through a Parcel.
 */
package com.alvovio.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class EventListModel {

    /**
     * The date, start time and coordinates stay as raw strings.
     */
    @SerializedName("EventDate")
    public String date;

    @SerializedName("Mekan")
    public String address;

    @SerializedName("Longitude")
    public String longitude;

    @SerializedName("Latitude")
    public String latitude;

    @SerializedName("ImageUrl")
    public String imageUrl;

    @SerializedName("BaslangicSaati")
    public String startHours;

    /**
     * The JSON key for the id differs from the Id used by the other models, so it is mapped
     * explicitly.
     */
    @SerializedName("EventId")
    public int id;

    @SerializedName("ItemType")
    public int type;

    @SerializedName("Title")
    public String title;

    /**
     * Gson matches this key exactly as written.
     */
    @SerializedName("CagetoryName")
    public String categoryName;
}
