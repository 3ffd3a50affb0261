/*
 * Carries a biography, an image URL and a message, each bound by Gson to the JSON key in its
 * annotation.
 */
package com.alvovio.data.model;

import com.google.gson.annotations.SerializedName;

public class MayorBioModel {
    @SerializedName("Bio")
    public String bio;
    @SerializedName("ImageUrl")
    public String imageUrl;
    @SerializedName("Message")
    public String message;
}
