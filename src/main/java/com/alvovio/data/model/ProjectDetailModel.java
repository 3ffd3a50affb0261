/*
 * Gson target for a single project's detail; @SerializedName binds each field to a JSON key. The
 * class has no @Parcel annotation, so Parceler cannot wrap it.
 */
package com.alvovio.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProjectDetailModel {

    @SerializedName("Id")
    public int id;


    @SerializedName("Title")
    public String title;

    @SerializedName("Description")
    public String description;

    /**
     * Several image URLs, unlike the single ImageUrl held by a project list item.
     */
    @SerializedName("ImageUrls")
    public List<String> imageUrls;

   @SerializedName("CategoryId")
    public int categoryId;

    @SerializedName("CategoryName")
    public String categoryName;

    @SerializedName("Latitude")
    public double latitude;

    @SerializedName("Longitude")
    public double longitude;

    /**
     * The date stays in whatever text form the JSON provides.
     */
    @SerializedName("Date")
    public String date;

}
