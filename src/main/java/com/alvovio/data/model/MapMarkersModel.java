/*
 * Keeps a map's markers in a list that starts empty, so a new instance is never null here; the
 * class is marked for Parceler.
 */
package com.alvovio.data.model;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class MapMarkersModel {
    public List<MarkerOptions> markerOptions = new ArrayList<>();
}
