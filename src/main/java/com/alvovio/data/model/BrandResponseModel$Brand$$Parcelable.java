/*
 * Moves one BrandResponseModel.Brand through an Android Parcel as a key number followed by five
 * primitive fields. The static write and read are called by the brand list wrapper with its shared
 * IdentityCollection, and by this class's own writeToParcel and CREATOR with a fresh one for a
 * lone brand. A brand that appears twice in one pass is written once and then emitted as its key
 * alone, so reading gives back one shared instance.
 */
package com.alvovio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BrandResponseModel$Brand$$Parcelable implements Parcelable, ParcelWrapper<com.alvovio.data.model.BrandResponseModel.Brand> {

    private com.alvovio.data.model.BrandResponseModel.Brand brand$$0;

    public BrandResponseModel$Brand$$Parcelable(com.alvovio.data.model.BrandResponseModel.Brand brand$$2) {
        brand$$0 = brand$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(brand$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.alvovio.data.model.BrandResponseModel.Brand brand$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        // getKey returns -1 only for a brand not yet written in this pass; otherwise the key alone
        // stands in for the whole record.
        int identity = identityCollection$$0.getKey(brand$$1);
        if (identity != -1) {
            parcel$$1.writeInt(identity);
        } else {
            // Fields go out as name, id, url, order, status, and read takes them in exactly that
            // order; changing one side without the other shifts every later value.
            parcel$$1.writeInt(identityCollection$$0.put(brand$$1));
            parcel$$1.writeString(brand$$1.name);
            parcel$$1.writeInt(brand$$1.id);
            parcel$$1.writeString(brand$$1.url);
            parcel$$1.writeInt(brand$$1.order);
            // The boolean travels as an int: true becomes 1 and false becomes 0.
            parcel$$1.writeInt(brand$$1.status ? 1 : 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public com.alvovio.data.model.BrandResponseModel.Brand getParcel() {
        return brand$$0;
    }

    public static final Parcelable.Creator<BrandResponseModel$Brand$$Parcelable> CREATOR = new Parcelable.Creator<BrandResponseModel$Brand$$Parcelable>() {
        public BrandResponseModel$Brand$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new BrandResponseModel$Brand$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public BrandResponseModel$Brand$$Parcelable[] newArray(int size) {
            return new BrandResponseModel$Brand$$Parcelable[size];
        }
    };

    public static com.alvovio.data.model.BrandResponseModel.Brand read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int identity$$0 = parcel$$3.readInt();
        // A known key returns the brand already built, unless that key is only reserved, which
        // means a loop back to an unfinished object.
        if (identityCollection$$1.containsKey(identity$$0)) {
            if (identityCollection$$1.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.alvovio.data.model.BrandResponseModel.Brand) identityCollection$$1.get(identity$$0);
        } else {
            // Storing the empty brand under a reserved slot first marks it as in progress while
            // its fields are read.
            int key$$0 = identityCollection$$1.reserve();
            com.alvovio.data.model.BrandResponseModel.Brand brand;
            brand = new com.alvovio.data.model.BrandResponseModel.Brand();
            identityCollection$$1.put(key$$0, brand);
            brand.name = parcel$$3.readString();
            brand.id = parcel$$3.readInt();
            brand.url = parcel$$3.readString();
            brand.order = parcel$$3.readInt();
            // Only the value 1 reads back as true; 0 or any other int gives false.
            brand.status = parcel$$3.readInt() == 1;
            com.alvovio.data.model.BrandResponseModel.Brand brand1 = brand;
            identityCollection$$1.put(identity$$0, brand1);
            return brand1;
        }
    }
}
