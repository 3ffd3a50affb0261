/*
 * Gson fills id and name from the JSON keys Id and Name; drawableId keeps its default 0 until it
 * is set.
 */
package com.alvovio.data.model;

import android.support.annotation.DrawableRes;

import com.google.gson.annotations.SerializedName;

/**
 * An e-guide category. drawableId is not sent by the server; the e-guide screen sets it from id.
 */
public class EGuideModel {

    @SerializedName("Id")
    public int id;

    @SerializedName("Name")
    public String name;

    @DrawableRes
    public int drawableId;
}
