/*
 * Carries the device registration sent to the server: a device identifier, the push token, device
 * type, OS version, a key and four int values taken from preferences. Gson uses each
 * SerializedName, which matches the field name.
 */
package com.alvovio.data.gcm;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class GCMRegisterationModel {

    @SerializedName("VendorId")
    public String VendorId;

    @SerializedName("NotificationToken")
    public String NotificationToken;

    @SerializedName("DeviceType")
    public int DeviceType;

    @SerializedName("OSVersion")
    public String OSVersion;

    @SerializedName("key")
    public String key;

    @SerializedName("Status")
    public int Status;

    @SerializedName("Haber")
    public int Haber;

    @SerializedName("Duyuru")
    public int Duyuru;

    @SerializedName("Etkinlik")
    public int Etkinlik;
}
