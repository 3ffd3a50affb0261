/*
 * Lets a BrandResponseModel travel through an Android Parcel by flattening its brand list into
 * ints and strings and rebuilding it on the other side. The static write and read walk the model
 * and pass each brand to the Brand wrapper's own write and read. Both sides share one
 * IdentityCollection, so an object already seen is written once and afterwards referenced only by
 * its key number. writeToParcel and CREATOR each start a fresh collection, so that sharing spans
 * only one parcel operation.
 */
package com.alvovio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BrandResponseModel$$Parcelable implements Parcelable, ParcelWrapper<com.alvovio.data.model.BrandResponseModel> {

    /**
     * Model handed to the constructor; writeToParcel serializes it and getParcel returns it
     * unchanged.
     */
    private com.alvovio.data.model.BrandResponseModel brandResponseModel$$0;

    public BrandResponseModel$$Parcelable(com.alvovio.data.model.BrandResponseModel brandResponseModel$$2) {
        brandResponseModel$$0 = brandResponseModel$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(brandResponseModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.alvovio.data.model.BrandResponseModel brandResponseModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        // getKey gives -1 for an object not yet written in this pass; any other value means the
        // model was already emitted, so only its key is written.
        int identity = identityCollection$$0.getKey(brandResponseModel$$1);
        if (identity != -1) {
            parcel$$1.writeInt(identity);
        } else {
            // put registers the model and returns its new key, written first so that read can
            // recognize later references to the same instance.
            parcel$$1.writeInt(identityCollection$$0.put(brandResponseModel$$1));
            if (brandResponseModel$$1.brandList == null) {
                // A null list is marked with -1 so read restores null rather than an empty list;
                // an empty list writes 0.
                parcel$$1.writeInt(-1);
            } else {
                // For two brands the layout is the model key, then 2, then each brand's key and
                // fields in list order, which read consumes in the same order.
                parcel$$1.writeInt(brandResponseModel$$1.brandList.size());
                for (com.alvovio.data.model.BrandResponseModel.Brand brand$$1 : brandResponseModel$$1.brandList) {
                    com.alvovio.data.model.BrandResponseModel$Brand$$Parcelable.write(brand$$1, parcel$$1, flags$$0, identityCollection$$0);
                }
            }
        }
    }

    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    public com.alvovio.data.model.BrandResponseModel getParcel() {
        return brandResponseModel$$0;
    }

    /**
     * Android finds this static field by name to rebuild the wrapper on the receiving side.
     */
    public static final Parcelable.Creator<BrandResponseModel$$Parcelable> CREATOR = new Parcelable.Creator<BrandResponseModel$$Parcelable>() {
        public BrandResponseModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new BrandResponseModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public BrandResponseModel$$Parcelable[] newArray(int size) {
            return new BrandResponseModel$$Parcelable[size];
        }
    };

    public static com.alvovio.data.model.BrandResponseModel read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int identity$$0 = parcel$$3.readInt();
        // A key seen before is a back reference; if it is still only reserved, that object is
        // mid-construction, so the read stops with an exception instead of returning a half-built
        // instance.
        if (identityCollection$$1.containsKey(identity$$0)) {
            if (identityCollection$$1.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.alvovio.data.model.BrandResponseModel) identityCollection$$1.get(identity$$0);
        } else {
            // The empty model is stored under a reserved slot before its list is read, so nested
            // reads can tell it is still in progress.
            int key$$0 = identityCollection$$1.reserve();
            com.alvovio.data.model.BrandResponseModel brandResponseModel;
            brandResponseModel = new com.alvovio.data.model.BrandResponseModel();
            identityCollection$$1.put(key$$0, brandResponseModel);
            int count$$0 = parcel$$3.readInt();
            java.util.ArrayList<com.alvovio.data.model.BrandResponseModel.Brand> list$$0;
            // Any negative count, not only -1, yields a null list.
            if (count$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new java.util.ArrayList<com.alvovio.data.model.BrandResponseModel.Brand>(count$$0);
                for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
                    com.alvovio.data.model.BrandResponseModel.Brand brand$$0 = com.alvovio.data.model.BrandResponseModel$Brand$$Parcelable.read(parcel$$3, identityCollection$$1);
                    list$$0.add(brand$$0);
                }
            }
            brandResponseModel.brandList = list$$0;
            com.alvovio.data.model.BrandResponseModel brandResponseModel1 = brandResponseModel;
            // The finished model is registered under the key read from the parcel, so a later
            // reference carrying that number returns this same instance.
            identityCollection$$1.put(identity$$0, brandResponseModel1);
            return brandResponseModel1;
        }
    }
}
