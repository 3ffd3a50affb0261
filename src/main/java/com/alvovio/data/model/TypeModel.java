/*
 * Simple name and numeric id pair.
 */
package com.alvovio.data.model;

public class TypeModel {

    public String name;

    public int id;

}
