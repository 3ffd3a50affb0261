/*
 * Parcels a MapMarkersModel, which holds a list of map MarkerOptions, and restores it. Unlike the
 * house wrappers, the elements do not pass through another wrapper with the shared
 * IdentityCollection. Each MarkerOptions goes through Parcel.writeParcelable and readParcelable,
 * so identity sharing covers the model itself but not its markers. The stream is the model's
 * identity, then a count, then the parcelled markers in list order.
 */
package com.alvovio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MapMarkersModel$$Parcelable implements Parcelable, ParcelWrapper<MapMarkersModel>
{
  private MapMarkersModel mapMarkersModel;
  
  public MapMarkersModel$$Parcelable(MapMarkersModel mapMarkersModel)
  {
    this.mapMarkersModel = mapMarkersModel;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(mapMarkersModel, parcel, flags, new IdentityCollection());
  }
  
  /**
   * Write Parcelable object; an instance already written is stored by its identity only.
   */
  public static void write(MapMarkersModel model, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // -1 means the model has not been written in this collection yet; any other value is written
    // alone.
    int identity = identityMap.getKey(model);
    if (identity != -1)
    {
      parcel.writeInt(identity);
      return;
    }
    identity = identityMap.put(model);
    parcel.writeInt(identity);
    if (model.markerOptions == null)
    {
      // -1 marks a null list; since the field starts as an empty ArrayList, a null arrives here
      // only if something set it.
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(model.markerOptions.size());
      for (com.google.android.gms.maps.model.MarkerOptions options : model.markerOptions)
      {
        // writeParcelable records each element's class along with its data, which is why read
        // needs a class loader to rebuild it.
        parcel.writeParcelable(options, flags);
      }
    }
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public MapMarkersModel getParcel()
  {
    return mapMarkersModel;
  }
  
  public static final Creator<MapMarkersModel$$Parcelable> CREATOR = new Creator<MapMarkersModel$$Parcelable>()
  {
    @Override
    public MapMarkersModel$$Parcelable createFromParcel(Parcel parcel)
    {
      return new MapMarkersModel$$Parcelable(read(parcel, new IdentityCollection()));
    }
    
    @Override
    public MapMarkersModel$$Parcelable[] newArray(int size)
    {
      return new MapMarkersModel$$Parcelable[size];
    }
  };
  
  /**
   * Read Parcelable object; an identity seen before returns the instance already built.
   */
  public static MapMarkersModel read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity))
    {
      if (identityMap.isReserved(identity))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (MapMarkersModel) identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    MapMarkersModel model = new MapMarkersModel();
    identityMap.put(reservation, model);
    java.util.ArrayList<com.google.android.gms.maps.model.MarkerOptions> list;
    int count;
    count = parcel.readInt();
    if (count < 0)
    {
      list = null;
    }
    else
    {
      list = new java.util.ArrayList<com.google.android.gms.maps.model.MarkerOptions>(count);
      for (int i = 0; i < count; i++)
      {
        com.google.android.gms.maps.model.MarkerOptions options;
        // The wrapper's own class loader is handed to readParcelable to load the MarkerOptions
        // class recorded by writeParcelable.
        options = parcel.readParcelable(MapMarkersModel$$Parcelable.class.getClassLoader());
        list.add(options == null ? null : (com.google.android.gms.maps.model.MarkerOptions) options);
      }
    }
    // The read list replaces the empty list the field is initialized with, so a count of -1 leaves
    // markerOptions null even though a new model starts non-null.
    model.markerOptions = list;
    MapMarkersModel result = model;
    // Storing the finished model under the parcel's identity lets later references to that number
    // return this object.
    identityMap.put(identity, result);
    return result;
  }
  
}
