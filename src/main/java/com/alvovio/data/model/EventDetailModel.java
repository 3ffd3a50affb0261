/*
 * Gson-mapped event detail with title, place, times, contact details, descriptions, media links
 * and coordinates, plus a category and item type.
 */
package com.alvovio.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventDetailModel {

    @SerializedName("Title")
    public String title;

    @SerializedName("Url")
    public String url;

    /**
     * Both date fields arrive as raw strings, so any parsing or formatting happens in the code
     * that reads them.
     */
    @SerializedName("EventDate")
    public String eventDate;

    @SerializedName("Date")
    public String date;

    @SerializedName("Mekan")
    public String place;

    @SerializedName("BaslangicSaati")
    public String startHours;

    @SerializedName("BitisSaati")
    public String finishHours;

    @SerializedName("Tel")
    public String phone;

    @SerializedName("Adres")
    public String address;

    @SerializedName("Aciklama")
    public String desc;

    @SerializedName("KisaAciklama")
    public String shortDesc;

    @SerializedName("ImageUrl")
    public String imageUrl;

    @SerializedName("VideoUrl")
    public String videoUrl;

    @SerializedName("Latitude")
    public String lat;

    @SerializedName("Longitude")
    public String lon;

    /**
     * Null when the JSON has no such key; otherwise it holds one string per image link.
     */
    @SerializedName("ImageUrls")
    public List<String> imageUrls;

    /**
     * The int fields default to 0 when their key is missing from the JSON.
     */
    @SerializedName("CategoryId")
    public int categoryId;

    /**
     * Gson matches this key character for character, so it must equal the key the server sends.
     */
    @SerializedName("CagetoryName")
    public String categoryName;

    @SerializedName("ItemType")
    public int itemType;
}
