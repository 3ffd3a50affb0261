// Stand-in for Google Maps' MarkerOptions: the position, title and icon of a marker to add, which
// can travel in a Parcel.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describes a marker before it is added to a map. The setters return this options object.
 */
public final class MarkerOptions implements Parcelable {

    private LatLng position;
    private String title;
    private BitmapDescriptor icon;

    /**
     * Creates options with no position, title or icon.
     */
    public MarkerOptions() {
    }

    /**
     * Sets where the marker stands.
     */
    public MarkerOptions position(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
        return this;
    }

    /**
     * Sets the text shown when the marker is tapped.
     */
    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    /**
     * Sets the marker's icon; null means the default pin.
     */
    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /**
     * Returns the position, or null if none was set.
     */
    public LatLng getPosition() {
        return position;
    }

    /**
     * Returns the title, or null if none was set.
     */
    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence flag and then raw fields are written, not the library's safe-parcel layout,
        // so only this stub's CREATOR reads the parcel back.
        dest.writeInt(position == null ? 0 : 1);
        if (position != null) {
            position.writeToParcel(dest, flags);
        }
        dest.writeString(title);
        dest.writeInt(icon == null ? 0 : 1);
        if (icon != null) {
            dest.writeFloat(icon.getHue());
        }
    }

    public static final Creator<MarkerOptions> CREATOR = new Creator<MarkerOptions>() {
        @Override
        public MarkerOptions createFromParcel(Parcel source) {
            MarkerOptions options = new MarkerOptions();
            if (source.readInt() != 0) {
                options.position = LatLng.CREATOR.createFromParcel(source);
            }
            options.title = source.readString();
            if (source.readInt() != 0) {
                options.icon = new BitmapDescriptor(source.readFloat());
            }
            return options;
        }

        @Override
        public MarkerOptions[] newArray(int size) {
            return new MarkerOptions[size];
        }
    };
}
