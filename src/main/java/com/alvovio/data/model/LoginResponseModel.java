/*
 * Holds one boolean that Gson reads from the annotated JSON key.
 */
package com.alvovio.data.model;

import com.google.gson.annotations.SerializedName;

public class LoginResponseModel {
    @SerializedName("TCSorgula0Result")
    public boolean result;
}
