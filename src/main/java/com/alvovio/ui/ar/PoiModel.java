/*
 * Plain record for one point of interest, with public fields that the Parceler wrapper reads and
 * writes directly.
 */
package com.alvovio.ui.ar;

import org.parceler.Parcel;

@Parcel
public class PoiModel{

    public int objectId;
    public int adi;
    public String adresAdi;
    public String dizi;
    /**
     * Starts as 22 null slots, and both the full constructor and parcel reading replace it,
     * possibly with null.
     */
    public String[] diziler = new String[22];
    public String fotograf;
    public double x, y, lat, lon;
    /**
     * Not set by either constructor, so they stay 0.0 until other code assigns them.
     */
    public double touchBottom, touchLeft, touchRight, touchTop;

    public PoiModel(){

    }

    public PoiModel(final int objectId, final int adi, final String adresAdi, final String dizi, final String[] diziler, final String fotograf,
                    final double lat, final double lon, final double x, final double y) {
        this.objectId = objectId;
        this.adi = adi;
        this.adresAdi = adresAdi;
        this.dizi = dizi;
        this.diziler = diziler;
        this.fotograf = fotograf;
        this.lat = lat;
        this.lon = lon;
        this.x = x;
        this.y = y;

    }
}
