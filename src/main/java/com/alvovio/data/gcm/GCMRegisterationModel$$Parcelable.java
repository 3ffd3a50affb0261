/*
 * Lets a GCMRegisterationModel travel through an Android Parcel, writing and reading its nine
 * fields. Each instance is written as an identity int followed by its fields; an instance already
 * written in the same IdentityCollection is written as its identity alone. read rebuilds the model
 * from that layout, or returns the instance already rebuilt for a repeated identity. writeToParcel
 * and CREATOR each create their own IdentityCollection, so identities are only meaningful within a
 * single parcel.
 */
package com.alvovio.data.gcm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GCMRegisterationModel$$Parcelable implements Parcelable, ParcelWrapper<com.alvovio.data.gcm.GCMRegisterationModel> {

  private com.alvovio.data.gcm.GCMRegisterationModel model;

  public GCMRegisterationModel$$Parcelable(com.alvovio.data.gcm.GCMRegisterationModel model) {
    this.model = model;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(model, parcel, flags, new IdentityCollection());
  }

  public static void write(com.alvovio.data.gcm.GCMRegisterationModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
    // A result other than -1 means this model was already written in this parcel, so only its
    // identity is written and the fields are skipped.
    int identity = identityMap.getKey(model);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(model));
    // The write order is the wire format: read takes the same nine fields in exactly this
    // sequence, so reordering, adding or removing a field here needs the same change in read.
    parcel.writeInt(model.Status);
    parcel.writeInt(model.DeviceType);
    parcel.writeInt(model.Haber);
    parcel.writeInt(model.Duyuru);
    // writeString accepts null, and readString gives null back, so unset string fields round-trip
    // as null.
    parcel.writeString(model.VendorId);
    parcel.writeInt(model.Etkinlik);
    parcel.writeString(model.OSVersion);
    parcel.writeString(model.NotificationToken);
    parcel.writeString(model.key);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.alvovio.data.gcm.GCMRegisterationModel getParcel() {
    return model;
  }

  public static com.alvovio.data.gcm.GCMRegisterationModel read(Parcel parcel, IdentityCollection identityMap) {
    com.alvovio.data.gcm.GCMRegisterationModel gCMRegisterationModel;
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // An identity that is reserved but not yet filled points at a model still being built, which
      // would give an endless loop.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      gCMRegisterationModel = (com.alvovio.data.gcm.GCMRegisterationModel)identityMap.get(identity);
    } else {
      // Reserving the slot and storing the empty model before reading fields means a
      // back-reference met during the read resolves to this same instance.
      int reservation = identityMap.reserve();
      com.alvovio.data.gcm.GCMRegisterationModel model = new com.alvovio.data.gcm.GCMRegisterationModel();
      identityMap.put(reservation, model);
      // Fields are read in the order write emitted them; a mismatch would shift every later value
      // into the wrong field.
      model.Status = parcel.readInt();
      model.DeviceType = parcel.readInt();
      model.Haber = parcel.readInt();
      model.Duyuru = parcel.readInt();
      model.VendorId = parcel.readString();
      model.Etkinlik = parcel.readInt();
      model.OSVersion = parcel.readString();
      model.NotificationToken = parcel.readString();
      model.key = parcel.readString();
      gCMRegisterationModel = model;
      identityMap.put(identity, gCMRegisterationModel);
    }
    return gCMRegisterationModel;
  }

  public static final Parcelable.Creator<GCMRegisterationModel$$Parcelable> CREATOR = new Parcelable.Creator<GCMRegisterationModel$$Parcelable>() {

    public GCMRegisterationModel$$Parcelable createFromParcel(Parcel parcel) {
      return new GCMRegisterationModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public GCMRegisterationModel$$Parcelable[] newArray(int size) {
      return new GCMRegisterationModel$$Parcelable[size];
    }
  };
}
