/*
 * Writes a PoiModel into an Android Parcel and reads it back, through the Parceler wrapper and its
 * CREATOR. Each instance is keyed in an IdentityCollection, so one object met twice is written
 * once and read back as the same instance. write and read must handle the fields in exactly the
 * same order, since a Parcel holds no field names.
 */
package com.alvovio.ui.ar;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PoiModel$$Parcelable implements Parcelable, ParcelWrapper<com.alvovio.ui.ar.PoiModel> {

  private com.alvovio.ui.ar.PoiModel poiModel;

  public PoiModel$$Parcelable(com.alvovio.ui.ar.PoiModel poiModel) {
    this.poiModel = poiModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh collection per call means sharing is detected only within this one write.
    write(poiModel, parcel, flags, new IdentityCollection());
  }

  public static void write(com.alvovio.ui.ar.PoiModel poiModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
    // Example: writing the same model twice with one collection writes the key and fields the
    // first time, and only the key the second time.
    int identity = identityCollection.getKey(poiModel);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    } else {
      parcel.writeInt(identityCollection.put(poiModel));
    }
    if (poiModel.diziler == null) {
      // -1 marks a null diziler, so read can tell it from an empty array, whose length is 0.
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(poiModel.diziler.length);
      for (String string : poiModel.diziler) {
        parcel.writeString(string);
      }
    }
    parcel.writeDouble(poiModel.touchBottom);
    parcel.writeInt(poiModel.adi);
    parcel.writeString(poiModel.adresAdi);
    parcel.writeDouble(poiModel.lon);
    parcel.writeDouble(poiModel.touchLeft);
    parcel.writeDouble(poiModel.touchRight);
    parcel.writeDouble(poiModel.touchTop);
    parcel.writeDouble(poiModel.x);
    parcel.writeDouble(poiModel.y);
    parcel.writeString(poiModel.dizi);
    parcel.writeInt(poiModel.objectId);
    parcel.writeString(poiModel.fotograf);
    parcel.writeDouble(poiModel.lat);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.alvovio.ui.ar.PoiModel getParcel() {
    return poiModel;
  }

  public static com.alvovio.ui.ar.PoiModel read(Parcel parcel, IdentityCollection identityCollection) {
    com.alvovio.ui.ar.PoiModel poiModel;
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity)) {
      // A reserved key means the object is still being built further up this read, which the code
      // refuses to resolve.
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.alvovio.ui.ar.PoiModel) identityCollection.get(identity);
    } else {
      // The key is reserved before the fields are read, so a nested reference to this object can
      // be detected.
      int reservation = identityCollection.reserve();
      poiModel = new com.alvovio.ui.ar.PoiModel();
      identityCollection.put(reservation, poiModel);
      int length = parcel.readInt();
      // A negative length gives null and skips the loop. Otherwise exactly that many strings are
      // read.
      String[] diziler = length < 0 ? null : new String[length];
      for (int index = 0; index < length; index++) {
        diziler[index] = parcel.readString();
      }
      poiModel.diziler = diziler;
      poiModel.touchBottom = parcel.readDouble();
      poiModel.adi = parcel.readInt();
      poiModel.adresAdi = parcel.readString();
      poiModel.lon = parcel.readDouble();
      poiModel.touchLeft = parcel.readDouble();
      poiModel.touchRight = parcel.readDouble();
      poiModel.touchTop = parcel.readDouble();
      poiModel.x = parcel.readDouble();
      poiModel.y = parcel.readDouble();
      poiModel.dizi = parcel.readString();
      poiModel.objectId = parcel.readInt();
      poiModel.fotograf = parcel.readString();
      poiModel.lat = parcel.readDouble();
      identityCollection.put(identity, poiModel);
    }
    return poiModel;
  }

  public static final Creator<com.alvovio.ui.ar.PoiModel$$Parcelable> CREATOR = new Creator<PoiModel$$Parcelable>() {
    @Override
    public com.alvovio.ui.ar.PoiModel$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read starts with an empty collection, matching writeToParcel.
      return new PoiModel$$Parcelable(read(parcel,new IdentityCollection()));
    }

    @Override
    public com.alvovio.ui.ar.PoiModel$$Parcelable[] newArray(int size) {
      return new PoiModel$$Parcelable[size];
    }
  };
}
