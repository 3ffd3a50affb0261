/*
 * Holds one pharmacy record parsed by Gson, with each field bound to a JSON key through
 * @SerializedName. @Parcel lets Parceler move it between components, and the generated wrapper
 * copies every field listed here.
 */
package com.alvovio.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PharmaciesResponseModel {


    @SerializedName("Address")
    public String address;

    @SerializedName("Title")
    public String name;

    @SerializedName("Tel2")
    public String phone2;

    @SerializedName("Description")
    public String description;

    @SerializedName("Longitude")
    public String lon;

    /**
     * The id is kept as a String, exactly as it arrives in the JSON.
     */
    @SerializedName("PharmacyID")
    public String id;

    /**
     * Both number lists may be null when the key is absent from the JSON.
     */
    @SerializedName("Fax")
    public List<String> faxList;

    @SerializedName("Phone")
    public List<String> phoneNumbers;

    @SerializedName("Latitude")
    public String lat;

    @SerializedName("Tel1")
    public String phone1;


}
