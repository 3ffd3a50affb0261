/*
 * Describes a municipality as Gson reads it from the annotated JSON keys. Every value, including
 * the date, area, population and coordinates, stays a string, and the image field is a list of
 * strings.
 */
package com.alvovio.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MunicipalBioModel {
    @SerializedName("Description")
    public String desc;
    @SerializedName("EstablishDate")
    public String establishDate;
    @SerializedName("Title")
    public String title;
    @SerializedName("Area")
    public String area;
    @SerializedName("Longitude")
    public String lon;
    @SerializedName("Latitude")
    public String lat;
    @SerializedName("Population")
    public String population;
    @SerializedName("ImageUrl")
    public List<String> imageUrl;
}
