/*
 * Holds a list of image URLs that Gson reads from one annotated JSON key.
 */
package com.alvovio.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MayorGalleryModel {
    @SerializedName("ImageList")
    public List<String> imageUrlList;
}
