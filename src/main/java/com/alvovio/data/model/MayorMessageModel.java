/*
 * Wraps a response whose nested object carries only a biography and a message, each taken by Gson
 * from its annotated JSON key.
 */
package com.alvovio.data.model;

import com.google.gson.annotations.SerializedName;

public class MayorMessageModel {

    @SerializedName("GetMayorBioMessageResult")
    public Response response;

    public static class Response {
        @SerializedName("Bio")
        public String bio;
        @SerializedName("Message")
        public String message;
    }
}
