/*
 * Duty list response filled by Gson from the SerializedName keys and packable into a Parcel by its
 * wrapper classes.
 */
package com.alvovio.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class DutyGuideResponseModel {

    /**
     * When this key is absent the list stays null.
     */
    @SerializedName("GetHizmetRehberiResult")
    public List<Duty> dutyList;

    @Parcel
    public static class Duty {

        @SerializedName("Id")
        public int id;

        @SerializedName("Title")
        public String title;

        @SerializedName("Description")
        public String description;
    }
}
