/*
 * Plain holder for municipality details, with numeric coordinates and population that stay 0 until
 * assigned, plus a list of image URLs.
 */
package com.alvovio.data.model;

import java.util.List;

public class MunicipalityBioModel {
    public String title;
    public String description;
    public String establishDate;
    public double latitude;
    public double longitude;
    public String area;
    public long population;
    public List<String> imageUrls;
}
