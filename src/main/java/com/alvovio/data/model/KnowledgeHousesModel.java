/*
 * Carries a list of houses that Gson maps from the annotated JSON key; both classes are marked for
 * Parceler so they can be parcelled.
 */
package com.alvovio.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class KnowledgeHousesModel {

    @SerializedName("GetBilgiEviListResult")
    public List<House> houseList;

    @Parcel
    public static class House {
        @SerializedName("Name")
        public String name;
        @SerializedName("Id")
        public String id;
    }
}
