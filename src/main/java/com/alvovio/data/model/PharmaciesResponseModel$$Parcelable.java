/*
 * Converts a PharmaciesResponseModel to and from an Android Parcel through Parceler's wrapper
 * contract. writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and
 * hand off to the static write and read. A Parcel stores values without names, so those two
 * methods must handle the fields in exactly the same order. Each object is preceded by an int
 * identity, so an instance already written in the same pass is sent as just that id and read back
 * as the same object.
 */
package com.alvovio.data.model;

import android.os.Parcelable;

public class PharmaciesResponseModel$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<com.alvovio.data.model.PharmaciesResponseModel>
{

    /**
     * The wrapped model, set by the constructor; writeToParcel serialises it and getParcel returns
     * it.
     */
    private com.alvovio.data.model.PharmaciesResponseModel pharmaciesResponseModel$$0;
    /**
     * Android finds this static CREATOR field by name when it rebuilds the wrapper from a parcel.
     */
    public final static Parcelable.Creator<com.alvovio.data.model.PharmaciesResponseModel$$Parcelable> CREATOR = new Creator<com.alvovio.data.model.PharmaciesResponseModel$$Parcelable>() {


        public com.alvovio.data.model.PharmaciesResponseModel$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
            // A new IdentityCollection for each call means ids only refer to objects inside this
            // one parcel.
            return new com.alvovio.data.model.PharmaciesResponseModel$$Parcelable(com.alvovio.data.model.PharmaciesResponseModel$$Parcelable.read(parcel$$1, new org.parceler.IdentityCollection()));
        }

        public com.alvovio.data.model.PharmaciesResponseModel$$Parcelable[] newArray(int size) {
            return new com.alvovio.data.model.PharmaciesResponseModel$$Parcelable[size] ;
        }

    }
    ;

    public PharmaciesResponseModel$$Parcelable(com.alvovio.data.model.PharmaciesResponseModel pharmaciesResponseModel$$2) {
        pharmaciesResponseModel$$0 = pharmaciesResponseModel$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        com.alvovio.data.model.PharmaciesResponseModel$$Parcelable.write(pharmaciesResponseModel$$0, parcel$$2, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.alvovio.data.model.PharmaciesResponseModel pharmaciesResponseModel$$3, android.os.Parcel parcel$$3, int flags$$1, org.parceler.IdentityCollection identityMap$$0) {
        // getKey gives -1 when this instance has not been written in the current pass; otherwise
        // only its earlier id is written, so shared references stay shared.
        int identity$$0 = identityMap$$0 .getKey(pharmaciesResponseModel$$3);
        if (identity$$0 != -1) {
            parcel$$3 .writeInt(identity$$0);
        } else {
            // put registers the instance and returns its new id; that id goes first so read can
            // register the object before its fields.
            parcel$$3 .writeInt(identityMap$$0 .put(pharmaciesResponseModel$$3));
            parcel$$3 .writeString(pharmaciesResponseModel$$3 .address);
            parcel$$3 .writeString(pharmaciesResponseModel$$3 .name);
            parcel$$3 .writeString(pharmaciesResponseModel$$3 .phone2);
            parcel$$3 .writeString(pharmaciesResponseModel$$3 .description);
            parcel$$3 .writeString(pharmaciesResponseModel$$3 .lon);
            parcel$$3 .writeString(pharmaciesResponseModel$$3 .id);
            // Each list is written as its size and then its elements, with -1 marking null, so a
            // null list and an empty one (size 0) stay distinct; for example ["a","b"] becomes 2,
            // "a", "b".
            if (pharmaciesResponseModel$$3 .faxList == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(pharmaciesResponseModel$$3 .faxList.size());
                for (java.lang.String string$$1 : pharmaciesResponseModel$$3 .faxList) {
                    parcel$$3 .writeString(string$$1);
                }
            }
            if (pharmaciesResponseModel$$3 .phoneNumbers == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(pharmaciesResponseModel$$3 .phoneNumbers.size());
                for (java.lang.String string$$2 : pharmaciesResponseModel$$3 .phoneNumbers) {
                    parcel$$3 .writeString(string$$2);
                }
            }
            // lat and phone1 come after both lists, and read must take them at this same position.
            parcel$$3 .writeString(pharmaciesResponseModel$$3 .lat);
            parcel$$3 .writeString(pharmaciesResponseModel$$3 .phone1);
        }
    }

    public int describeContents() {
        // 0 states that the contents hold no special objects such as file descriptors.
        return  0;
    }

    public com.alvovio.data.model.PharmaciesResponseModel getParcel() {
        return pharmaciesResponseModel$$0;
    }

    /**
     * Mirrors write field for field; moving any read shifts every later value into the wrong
     * field.
     */
    public static com.alvovio.data.model.PharmaciesResponseModel read(android.os.Parcel parcel$$4, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$4 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved id belongs to an object still being built, so a reference back to it
            // cannot be resolved and reading stops with an exception.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.alvovio.data.model.PharmaciesResponseModel) identityMap$$1 .get(identity$$1));
        } else {
            // The empty instance is registered under a reservation before its fields are read,
            // which marks it as under construction.
            int reservation$$0 = identityMap$$1 .reserve();
            com.alvovio.data.model.PharmaciesResponseModel pharmaciesResponseModel$$1 = new com.alvovio.data.model.PharmaciesResponseModel();
            identityMap$$1 .put(reservation$$0, pharmaciesResponseModel$$1);
            pharmaciesResponseModel$$1 .address = parcel$$4 .readString();
            pharmaciesResponseModel$$1 .name = parcel$$4 .readString();
            pharmaciesResponseModel$$1 .phone2 = parcel$$4 .readString();
            pharmaciesResponseModel$$1 .description = parcel$$4 .readString();
            pharmaciesResponseModel$$1 .lon = parcel$$4 .readString();
            pharmaciesResponseModel$$1 .id = parcel$$4 .readString();
            int size$$0 = parcel$$4 .readInt();
            java.util.ArrayList<java.lang.String> list$$0;
            // A negative size restores null; otherwise the list always comes back as an ArrayList,
            // whatever List type was written.
            if (size$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new java.util.ArrayList<java.lang.String>(size$$0);
                for (int i$$0 = 0; i$$0 < size$$0; i$$0 ++) {
                    list$$0 .add(parcel$$4 .readString());
                }
            }
            pharmaciesResponseModel$$1 .faxList = list$$0;
            int size$$1 = parcel$$4 .readInt();
            java.util.ArrayList<java.lang.String> list$$1;
            if (size$$1 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new java.util.ArrayList<java.lang.String>(size$$1);
                for (int i$$1 = 0; i$$1 < size$$1; i$$1 ++) {
                    list$$1 .add(parcel$$4 .readString());
                }
            }
            pharmaciesResponseModel$$1 .phoneNumbers = list$$1;
            pharmaciesResponseModel$$1 .lat = parcel$$4 .readString();
            pharmaciesResponseModel$$1 .phone1 = parcel$$4 .readString();
            com.alvovio.data.model.PharmaciesResponseModel pharmaciesResponseModel$$0 = pharmaciesResponseModel$$1;
            // Stores the finished object under the id read from the parcel, so later references to
            // that id return this same instance.
            identityMap$$1 .put(identity$$1, pharmaciesResponseModel$$0);
            return pharmaciesResponseModel$$0;
        }
    }

}
