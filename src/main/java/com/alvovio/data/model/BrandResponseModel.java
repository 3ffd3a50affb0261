/*
 * Brand list response that Gson fills from JSON by the SerializedName keys and that the Parceler
 * wrappers can pack into a Parcel.
 */
package com.alvovio.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BrandResponseModel {

    /**
     * A missing key leaves the list null, which the wrapper writes as count -1.
     */
    @SerializedName("GetMarkalarResult")
    public List<Brand> brandList;

    @Parcel
    public static class Brand {

        @SerializedName("Id")
        public int id;

        @SerializedName("Name")
        public String name;

        @SerializedName("Url")
        public String url;

        @SerializedName("Order")
        public int order;

        @SerializedName("Status")
        public boolean status;
    }
}
