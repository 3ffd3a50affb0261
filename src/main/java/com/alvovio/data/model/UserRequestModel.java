/*
 * Plain holder for data sent with a user request, including contact details and coordinates.
 */
package com.alvovio.data.model;

import java.util.List;

public class UserRequestModel {

    public String token;

    public String message;

    public String email;

    public String phone;

    public int call;

    public int send_email;

    public int hide_my_info;

    public double latitude;

    public double longitude;

    /**
     * This field has no access modifier, so only classes in this package can reach it.
     */
    List<String> images;
}
