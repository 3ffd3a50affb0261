/*
 * Plain holder for a list entry's title, image, id, type and a date kept as a long.
 */
package com.alvovio.data.model;

public class EventItemModel {

    public String title;

    public String imageUrl;

    public long date;

    public int id;

    public int type;
}
