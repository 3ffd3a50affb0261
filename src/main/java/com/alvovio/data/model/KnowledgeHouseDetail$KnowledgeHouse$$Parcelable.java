/*
 * Flattens a KnowledgeHouse into an Android Parcel and rebuilds it, so the object can travel
 * between components as a Parcelable. The wrapper holds one instance. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to the static write
 * and read methods, which other wrappers can call with a shared collection. The stream is an
 * identity int, then a length-prefixed list of image URLs, then seven strings. read must consume
 * them in exactly the order write produced them.
 */
package com.alvovio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class KnowledgeHouseDetail$KnowledgeHouse$$Parcelable implements Parcelable, ParcelWrapper<KnowledgeHouseDetail.KnowledgeHouse>
{
  /**
   * The instance being wrapped; getParcel returns it unchanged and writeToParcel writes it.
   */
  private KnowledgeHouseDetail.KnowledgeHouse knowledgeHouse;
  
  public KnowledgeHouseDetail$KnowledgeHouse$$Parcelable(KnowledgeHouseDetail.KnowledgeHouse knowledgeHouse)
  {
    this.knowledgeHouse = knowledgeHouse;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // A new IdentityCollection per call means identity sharing spans only this one write, so
    // within it an instance appears in full once.
    write(knowledgeHouse, parcel, flags, new IdentityCollection());
  }
  
  /**
   * Write Parcelable object; an instance already written is stored by its identity only.
   */
  public static void write(KnowledgeHouseDetail.KnowledgeHouse house, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // A key of -1 means this instance has not been written in the current collection yet; any
    // other value means only that number is written, and read resolves it back to the instance
    // built earlier.
    int identity = identityMap.getKey(house);
    if (identity != -1)
    {
      parcel.writeInt(identity);
      return;
    }
    // The instance is registered before its fields are written, so a later reference to the same
    // object in this pass is written as the identity alone.
    identity = identityMap.put(house);
    parcel.writeInt(identity);
    if (house.imgUrls == null)
    {
      // -1 marks a null list, distinct from 0 for an empty one; read turns them back into null and
      // an empty ArrayList. For example, two URLs give 2, url1, url2.
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(house.imgUrls.size());
      for (java.lang.String url : house.imgUrls)
      {
        parcel.writeString(url);
      }
    }
    // The seven strings go in a fixed order: name, phone2, description, lon, fax, lat, phone1.
    // read takes them back in the same order, so reordering either side shifts every later field.
    parcel.writeString(house.name);
    parcel.writeString(house.phone2);
    parcel.writeString(house.description);
    parcel.writeString(house.lon);
    parcel.writeString(house.fax);
    parcel.writeString(house.lat);
    parcel.writeString(house.phone1);
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public KnowledgeHouseDetail.KnowledgeHouse getParcel()
  {
    return knowledgeHouse;
  }
  
  public static final Creator<KnowledgeHouseDetail$KnowledgeHouse$$Parcelable> CREATOR = new Creator<KnowledgeHouseDetail$KnowledgeHouse$$Parcelable>()
  {
    @Override
    public KnowledgeHouseDetail$KnowledgeHouse$$Parcelable createFromParcel(Parcel parcel)
    {
      // Each unparcel starts with an empty collection, matching the fresh one used in
      // writeToParcel.
      return new KnowledgeHouseDetail$KnowledgeHouse$$Parcelable(read(parcel, new IdentityCollection()));
    }
    
    @Override
    public KnowledgeHouseDetail$KnowledgeHouse$$Parcelable[] newArray(int size)
    {
      return new KnowledgeHouseDetail$KnowledgeHouse$$Parcelable[size];
    }
  };
  
  /**
   * Read Parcelable object; an identity seen before returns the instance already built.
   */
  public static KnowledgeHouseDetail.KnowledgeHouse read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity))
    {
      // A reserved identity belongs to an object whose read has started but not finished, so
      // reaching it again means the object refers back into itself during construction.
      if (identityMap.isReserved(identity))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (KnowledgeHouseDetail.KnowledgeHouse) identityMap.get(identity);
    }
    // The empty instance is registered under a reserved slot before any field is read, so it
    // already exists in the collection while its contents are being filled.
    int reservation = identityMap.reserve();
    KnowledgeHouseDetail.KnowledgeHouse house = new KnowledgeHouseDetail.KnowledgeHouse();
    identityMap.put(reservation, house);
    java.util.ArrayList<java.lang.String> list;
    int count;
    count = parcel.readInt();
    // A negative count comes from the -1 written for a null list, so imgUrls is restored as null
    // rather than empty.
    if (count < 0)
    {
      list = null;
    }
    else
    {
      list = new java.util.ArrayList<java.lang.String>(count);
      for (int i = 0; i < count; i++)
      {
        java.lang.String url;
        url = parcel.readString();
        list.add(url == null ? null : (java.lang.String) url);
      }
    }
    house.imgUrls = list;
    java.lang.String name;
    name = parcel.readString();
    house.name = name == null ? null : (java.lang.String) name;
    java.lang.String phone2;
    phone2 = parcel.readString();
    house.phone2 = phone2 == null ? null : (java.lang.String) phone2;
    java.lang.String description;
    description = parcel.readString();
    house.description = description == null ? null : (java.lang.String) description;
    java.lang.String lon;
    lon = parcel.readString();
    house.lon = lon == null ? null : (java.lang.String) lon;
    java.lang.String fax;
    fax = parcel.readString();
    house.fax = fax == null ? null : (java.lang.String) fax;
    java.lang.String lat;
    lat = parcel.readString();
    house.lat = lat == null ? null : (java.lang.String) lat;
    java.lang.String phone1;
    phone1 = parcel.readString();
    house.phone1 = phone1 == null ? null : (java.lang.String) phone1;
    KnowledgeHouseDetail.KnowledgeHouse result = house;
    // Once all fields are set, the finished instance is stored under the identity read from the
    // parcel, so later references to that number return this object.
    identityMap.put(identity, result);
    return result;
  }
  
}
