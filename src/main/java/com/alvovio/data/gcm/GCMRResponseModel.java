/*
 * Holds the server's yes-or-no reply to a device registration; Gson fills it and Parceler can
 * parcel it.
 */
package com.alvovio.data.gcm;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class GCMRResponseModel {

    @SerializedName("InsertUpdateDeviceResult")
    public boolean isSuccess;
}
