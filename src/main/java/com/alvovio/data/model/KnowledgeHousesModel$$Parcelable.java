/*
 * Parcels a KnowledgeHousesModel, whose only content is a list of House entries, and restores it.
 * The list is written as a count followed by each element. Each element goes to
 * KnowledgeHousesModel$House$$Parcelable with the same IdentityCollection, so the model and its
 * houses share identities within one pass. A House object that occurs twice in the list is written
 * in full once and then as its identity; on reading, both list slots point to the same instance.
 */
package com.alvovio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class KnowledgeHousesModel$$Parcelable implements Parcelable, ParcelWrapper<KnowledgeHousesModel>
{
  private KnowledgeHousesModel knowledgeHousesModel;
  
  public KnowledgeHousesModel$$Parcelable(KnowledgeHousesModel knowledgeHousesModel)
  {
    this.knowledgeHousesModel = knowledgeHousesModel;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(knowledgeHousesModel, parcel, flags, new IdentityCollection());
  }
  
  /**
   * Write Parcelable object; an instance already written is stored by its identity only.
   */
  public static void write(KnowledgeHousesModel model, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // -1 means the model is new to this collection; otherwise only its identity is written and the
    // method returns.
    int identity = identityMap.getKey(model);
    if (identity != -1)
    {
      parcel.writeInt(identity);
      return;
    }
    // The model gets its identity before its houses are written, so the houses take later identity
    // numbers in the same collection.
    identity = identityMap.put(model);
    parcel.writeInt(identity);
    if (model.houseList == null)
    {
      // -1 stands for a null list and 0 for an empty one; read keeps that difference.
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(model.houseList.size());
      for (com.alvovio.data.model.KnowledgeHousesModel.House house : model.houseList)
      {
        // Passing identityMap on, rather than a new collection, is what lets a repeated house be
        // written by identity alone.
        KnowledgeHousesModel$House$$Parcelable.write(house, parcel, flags, identityMap);
      }
    }
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public KnowledgeHousesModel getParcel()
  {
    return knowledgeHousesModel;
  }
  
  public static final Creator<KnowledgeHousesModel$$Parcelable> CREATOR = new Creator<KnowledgeHousesModel$$Parcelable>()
  {
    @Override
    public KnowledgeHousesModel$$Parcelable createFromParcel(Parcel parcel)
    {
      return new KnowledgeHousesModel$$Parcelable(read(parcel, new IdentityCollection()));
    }
    
    @Override
    public KnowledgeHousesModel$$Parcelable[] newArray(int size)
    {
      return new KnowledgeHousesModel$$Parcelable[size];
    }
  };
  
  /**
   * Read Parcelable object; an identity seen before returns the instance already built.
   */
  public static KnowledgeHousesModel read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity))
    {
      if (identityMap.isReserved(identity))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (KnowledgeHousesModel) identityMap.get(identity);
    }
    // The model is registered under a reserved slot before the houses are read, so a house read
    // that led back to this model's identity would hit the reserved check and throw.
    int reservation = identityMap.reserve();
    KnowledgeHousesModel model = new KnowledgeHousesModel();
    identityMap.put(reservation, model);
    java.util.ArrayList<com.alvovio.data.model.KnowledgeHousesModel.House> list;
    int count;
    count = parcel.readInt();
    // Example: a count of 3 reads three houses in turn, each consuming its own identity int and,
    // if not seen before, its name and id; a count of -1 leaves houseList null.
    if (count < 0)
    {
      list = null;
    }
    else
    {
      list = new java.util.ArrayList<com.alvovio.data.model.KnowledgeHousesModel.House>(count);
      for (int i = 0; i < count; i++)
      {
        com.alvovio.data.model.KnowledgeHousesModel.House house;
        house = KnowledgeHousesModel$House$$Parcelable.read(parcel, identityMap);
        list.add(house);
      }
    }
    model.houseList = list;
    KnowledgeHousesModel result = model;
    // The completed model is stored under the identity from the parcel, so any later reference to
    // that number resolves to it.
    identityMap.put(identity, result);
    return result;
  }
  
}
