/*
 * Holds a response that Gson maps from JSON: an outer wrapper whose single field carries one
 * knowledge house's details, with each field bound to the JSON key named in its annotation.
 */
package com.alvovio.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

public class KnowledgeHouseDetail {

    @SerializedName("GetBilgiEviDetailResult")
    public KnowledgeHouse knowledgeHouse;

    /**
     * Only this nested type is marked for Parceler and has a Parcelable wrapper; the outer class
     * is not parcelled.
     */
    @Parcel
    public static class KnowledgeHouse {
        @SerializedName("ImageUrls")
        public List<String> imgUrls;
        @SerializedName("Title")
        public String name;
        @SerializedName("Tel2")
        public String phone2;
        @SerializedName("Description")
        public String description;
        @SerializedName("Longitude")
        public String lon;
        @SerializedName("Fax")
        public String fax;
        @SerializedName("Latitude")
        public String lat;
        @SerializedName("Tel1")
        public String phone1;
    }
}
