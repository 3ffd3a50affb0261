/*
 * Plain holder for contact details and coordinates, all kept as strings, with no JSON key names
 * declared.
 */
package com.alvovio.data.model;

public class MunicipalContactModel {
    public String title;
    public String address;
    public String fax;
    public String phone;
    public String phone2;
    public String lon;
    public String lat;
}
