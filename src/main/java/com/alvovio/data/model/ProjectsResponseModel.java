/*
 * Gson target for one project list item, with @SerializedName naming each JSON key, and @Parcel so
 * Parceler can pass it between components.
 */
package com.alvovio.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ProjectsResponseModel {

    @SerializedName("GerceklesmeTarihi")
    public String GerceklesmeTarihi;

    @SerializedName("ImageUrl")
    public String imageUrl;

    @SerializedName("KisaAciklama")
    public String shortDesc;

    /**
     * Both the id and the category id are Strings here, while ProjectDetailModel uses ints.
     */
    @SerializedName("Id")
    public String id;

    @SerializedName("Title")
    public String title;

    @SerializedName("CategoryName")
    public String categoryName;

    @SerializedName("CategoryId")
    public String categoryId;
}
