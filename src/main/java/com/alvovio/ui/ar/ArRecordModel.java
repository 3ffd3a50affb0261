/*
 * Holds one AR record: an object id, a pin category, a description, a latitude and longitude, and
 * public x and y screen coordinates, all reachable through plain getters and setters or the two
 * constructors.
 */
package com.alvovio.ui.ar;

import java.io.Serializable;

public class ArRecordModel implements Serializable {

  /**
   * Only y is given 0 explicitly; x also starts at 0, the float default.
   */
  public float x, y = 0;
  private int objectId;
  private float Lat;
  private float Lon;
  private float FinalLat;
  private float FinalLon;
  private String POIDescription;
  private boolean IsLine;
  private int PinCategoryID;
  private int OrganizationalUnitId;
  private float Distance;
  private String Time;

  public ArRecordModel() {

  }

  /**
   * objCenterOfMassX is stored as Lat and objCenterOfMassY as Lon, so callers pass the latitude as
   * the X argument.
   */
  public ArRecordModel(int objectId, int pinCategoryID, String aciklama, float objCenterOfMassX, float objCenterOfMassY) {
    this.objectId = objectId;
    PinCategoryID = pinCategoryID;
    POIDescription = aciklama;
    Lat = objCenterOfMassX;
    Lon = objCenterOfMassY;
  }

  /**
   * Same as the constructor above, but PinCategoryID is left at 0.
   */
  public ArRecordModel(int objectId, String aciklama, float objCenterOfMassX, float objCenterOfMassY) {
    this.objectId = objectId;
    POIDescription = aciklama;
    Lat = objCenterOfMassX;
    Lon = objCenterOfMassY;
  }

  public int getObjectId() {
    return objectId;
  }

  public void setObjectId(int objectId) {
    this.objectId = objectId;
  }

  public float getLat() {
    return Lat;
  }

  public void setLat(float lat) {
    Lat = lat;
  }

  public float getLon() {
    return Lon;
  }

  public void setLon(float lon) {
    Lon = lon;
  }

  public String getPOIDescription() {
    return POIDescription;
  }

  public void setPOIDescription(String POIDescription) {
    this.POIDescription = POIDescription;
  }

  public int getPinCategoryID() {
    return PinCategoryID;
  }

  public void setPinCategoryID(int pinCategoryID) {
    PinCategoryID = pinCategoryID;
  }
}
