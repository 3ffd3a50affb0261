/*
 * Gson-mapped record holding a name, address, two phone numbers, fax, description and coordinates;
 * every field, including the id and coordinates, is a string.
 */
package com.alvovio.data.model;

import com.google.gson.annotations.SerializedName;

public class EGuideResponseModel {

    @SerializedName("Id")
    public String id;

    @SerializedName("Address")
    public String address;

    @SerializedName("Name")
    public String name;

    @SerializedName("Fax")
    public String fax;

    @SerializedName("Tel1")
    public String phone1;

    @SerializedName("Tel2")
    public String phone2;

    @SerializedName("Description")
    public String description;

    /**
     * Latitude and longitude stay as text, so callers must parse them before using them as
     * numbers.
     */
    @SerializedName("Latitude")
    public String lat;

    @SerializedName("Longitude")
    public String lon;

}
