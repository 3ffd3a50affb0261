/*
 * Plain pharmacy holder, with coordinates as doubles and an int id.
 */
package com.alvovio.data.model;

import java.util.List;

public class PharmacyModel {

    public String name;

    public String address;

    public List<String> phoneNumberList;

    public List<String> faxNumberList;

    public double latitude;

    public double longitude;

    public int id;

}
