/*
 * Plain holder for one request; dates are kept as long values.
 */
package com.alvovio.data.model;

public class RequestModel {

    public int id;

    public String referenceCode;

    public int categoryId;

    public String requestMessage;

    public String requestResponse;

    public long submitDate;

    public long resultDate;

}
