/*
 * Plain holder for a success flag kept as text, plus an error message string.
 */
package com.alvovio.data.model;

public class BaseResponseModel {

    public String isSuccessful;

    public String errorMessage;
}
