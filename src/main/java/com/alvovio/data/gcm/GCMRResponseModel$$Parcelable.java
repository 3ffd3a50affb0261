/*
 * Lets a GCMRResponseModel travel through an Android Parcel by writing and reading its single
 * boolean. write and read use the same layout: an identity int first, then the field. A model
 * already seen in the same IdentityCollection is written as its identity alone, and read maps that
 * identity back to the instance it built earlier. writeToParcel and CREATOR each start a fresh
 * IdentityCollection, so identities only match within one parcel round trip.
 */
package com.alvovio.data.gcm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GCMRResponseModel$$Parcelable implements Parcelable, ParcelWrapper<com.alvovio.data.gcm.GCMRResponseModel> {

  private com.alvovio.data.gcm.GCMRResponseModel model;

  public GCMRResponseModel$$Parcelable(com.alvovio.data.gcm.GCMRResponseModel model) {
    this.model = model;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(model, parcel, flags, new IdentityCollection());
  }

  public static void write(com.alvovio.data.gcm.GCMRResponseModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for a model not yet written; any other value means it is already in this
    // parcel, so only its identity is emitted.
    int identity = identityMap.getKey(model);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(model));
    // The boolean is stored as an int, 1 for true and 0 for false; read treats only 1 as true.
    parcel.writeInt(model.isSuccess ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.alvovio.data.gcm.GCMRResponseModel getParcel() {
    return model;
  }

  public static com.alvovio.data.gcm.GCMRResponseModel read(Parcel parcel, IdentityCollection identityMap) {
    com.alvovio.data.gcm.GCMRResponseModel gCMRResponseModel;
    int identity = parcel.readInt();
    // A known identity that is still reserved belongs to an object whose construction has not
    // finished, so returning it would loop.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      gCMRResponseModel = (com.alvovio.data.gcm.GCMRResponseModel)identityMap.get(identity);
    } else {
      // The slot is reserved and filled with the new instance before its field is read, so any
      // reference back to it during the read resolves to this object.
      int reservation = identityMap.reserve();
      com.alvovio.data.gcm.GCMRResponseModel model = new com.alvovio.data.gcm.GCMRResponseModel();
      identityMap.put(reservation, model);
      model.isSuccess = parcel.readInt() == 1;
      gCMRResponseModel = model;
      identityMap.put(identity, gCMRResponseModel);
    }
    return gCMRResponseModel;
  }

  public static final Parcelable.Creator<GCMRResponseModel$$Parcelable> CREATOR = new Parcelable.Creator<GCMRResponseModel$$Parcelable>() {

    public GCMRResponseModel$$Parcelable createFromParcel(Parcel parcel) {
      return new GCMRResponseModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public GCMRResponseModel$$Parcelable[] newArray(int size) {
      return new GCMRResponseModel$$Parcelable[size];
    }
  };
}
