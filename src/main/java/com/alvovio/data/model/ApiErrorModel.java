/*
 * Carries a single public error description string and has no behavior.
 */
package com.alvovio.data.model;

public class ApiErrorModel {

    public String errorDescription;
}
