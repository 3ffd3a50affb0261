/*
 * Parcels a single House, which holds a name and an id, and restores it. The stream is the
 * identity int followed by the two strings, and read takes them back in that order.
 * KnowledgeHousesModel$$Parcelable also calls the static write and read methods with its own
 * IdentityCollection, so one House listed twice is written in full only once.
 */
package com.alvovio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class KnowledgeHousesModel$House$$Parcelable implements Parcelable, ParcelWrapper<KnowledgeHousesModel.House>
{
  private KnowledgeHousesModel.House house;
  
  public KnowledgeHousesModel$House$$Parcelable(KnowledgeHousesModel.House house)
  {
    this.house = house;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(house, parcel, flags, new IdentityCollection());
  }
  
  /**
   * Write Parcelable object; an instance already written is stored by its identity only.
   */
  public static void write(KnowledgeHousesModel.House house, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // An identity other than -1 means this house was already written in this collection, so only
    // the number is emitted and no strings follow.
    int identity = identityMap.getKey(house);
    if (identity != -1)
    {
      parcel.writeInt(identity);
      return;
    }
    identity = identityMap.put(house);
    parcel.writeInt(identity);
    // The order is name then id, and read must use the same order; since both are plain strings, a
    // swap would not fail but would silently exchange the values.
    parcel.writeString(house.name);
    parcel.writeString(house.id);
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public KnowledgeHousesModel.House getParcel()
  {
    return house;
  }
  
  public static final Creator<KnowledgeHousesModel$House$$Parcelable> CREATOR = new Creator<KnowledgeHousesModel$House$$Parcelable>()
  {
    @Override
    public KnowledgeHousesModel$House$$Parcelable createFromParcel(Parcel parcel)
    {
      return new KnowledgeHousesModel$House$$Parcelable(read(parcel, new IdentityCollection()));
    }
    
    @Override
    public KnowledgeHousesModel$House$$Parcelable[] newArray(int size)
    {
      return new KnowledgeHousesModel$House$$Parcelable[size];
    }
  };
  
  /**
   * Read Parcelable object; an identity seen before returns the instance already built.
   */
  public static KnowledgeHousesModel.House read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    // A known identity returns the instance built earlier without reading any strings, matching
    // the write side that emitted only the number.
    if (identityMap.containsKey(identity))
    {
      if (identityMap.isReserved(identity))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (KnowledgeHousesModel.House) identityMap.get(identity);
    }
    // The empty house is registered before its fields are read, in the same reserve-then-fill
    // order the other wrappers use.
    int reservation = identityMap.reserve();
    KnowledgeHousesModel.House house = new KnowledgeHousesModel.House();
    identityMap.put(reservation, house);
    java.lang.String name;
    name = parcel.readString();
    house.name = name == null ? null : (java.lang.String) name;
    java.lang.String id;
    id = parcel.readString();
    house.id = id == null ? null : (java.lang.String) id;
    KnowledgeHousesModel.House result = house;
    // After both strings are set, the house is stored under the identity from the parcel, and
    // later identity-only entries resolve to it.
    identityMap.put(identity, result);
    return result;
  }
  
}
