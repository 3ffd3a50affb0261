/*
 * Event type with an id and name that Gson can fill from JSON and Java can serialize, plus a
 * selection flag.
 */
package com.alvovio.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventTypeResponseModel implements Serializable {

    @SerializedName("Id")
    public int id;

    @SerializedName("Name")
    public String name;

    /**
     * Not set by the constructor, so it starts false.
     */
    public boolean isSelected;

    public EventTypeResponseModel(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
