/*
 * Lets a DutyGuideResponseModel cross an Android Parcel by writing its duty list as a count
 * followed by one record per duty and rebuilding it in the same order. The static write and read
 * do the walk, handing every duty to the Duty wrapper's write and read with the same
 * IdentityCollection. That shared collection makes a duty listed twice come back as one instance
 * referenced twice. writeToParcel and CREATOR each begin with a new collection, so references are
 * only shared within a single parcel operation.
 */
package com.alvovio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DutyGuideResponseModel$$Parcelable implements Parcelable, ParcelWrapper<com.alvovio.data.model.DutyGuideResponseModel> {

    /**
     * Model given to the constructor; serialized by writeToParcel and handed back as-is by
     * getParcel.
     */
    private com.alvovio.data.model.DutyGuideResponseModel dutyGuideResponseModel$$0;

    public DutyGuideResponseModel$$Parcelable(com.alvovio.data.model.DutyGuideResponseModel dutyGuideResponseModel$$2) {
        dutyGuideResponseModel$$0 = dutyGuideResponseModel$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(dutyGuideResponseModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.alvovio.data.model.DutyGuideResponseModel dutyGuideResponseModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        // A result other than -1 means this model was already written in the current pass, so its
        // key is written instead of its contents.
        int identity = identityCollection$$0.getKey(dutyGuideResponseModel$$1);
        if (identity != -1) {
            parcel$$1.writeInt(identity);
        } else {
            // put assigns and returns a new key; writing it before the list lets read register the
            // model under the same number.
            parcel$$1.writeInt(identityCollection$$0.put(dutyGuideResponseModel$$1));
            if (dutyGuideResponseModel$$1.dutyList == null) {
                // -1 stands for a null list, while an empty list is written as a count of 0 and
                // reads back as an empty ArrayList.
                parcel$$1.writeInt(-1);
            } else {
                // Three duties, for example, produce the model key, the count 3, then three duty
                // records each starting with its own key.
                parcel$$1.writeInt(dutyGuideResponseModel$$1.dutyList.size());
                for (com.alvovio.data.model.DutyGuideResponseModel.Duty duty$$1 : dutyGuideResponseModel$$1.dutyList) {
                    com.alvovio.data.model.DutyGuideResponseModel$Duty$$Parcelable.write(duty$$1, parcel$$1, flags$$0, identityCollection$$0);
                }
            }
        }
    }

    public int describeContents() {
        // Nothing in the parcel is a file descriptor, so no content flags are set.
        return 0;
    }

    public com.alvovio.data.model.DutyGuideResponseModel getParcel() {
        return dutyGuideResponseModel$$0;
    }

    /**
     * Android looks this static field up by name to recreate the wrapper from a Parcel.
     */
    public static final Parcelable.Creator<DutyGuideResponseModel$$Parcelable> CREATOR = new Parcelable.Creator<DutyGuideResponseModel$$Parcelable>() {
        public DutyGuideResponseModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new DutyGuideResponseModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public DutyGuideResponseModel$$Parcelable[] newArray(int size) {
            return new DutyGuideResponseModel$$Parcelable[size];
        }
    };

    public static com.alvovio.data.model.DutyGuideResponseModel read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int identity$$0 = parcel$$3.readInt();
        // A key already in the collection is a reference to an earlier object; if that key is only
        // reserved, the object is unfinished and the read aborts with an exception.
        if (identityCollection$$1.containsKey(identity$$0)) {
            if (identityCollection$$1.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.alvovio.data.model.DutyGuideResponseModel) identityCollection$$1.get(identity$$0);
        } else {
            // Reserving a slot and storing the new instance before reading the list marks it as
            // under construction for any nested read.
            int key$$0 = identityCollection$$1.reserve();
            com.alvovio.data.model.DutyGuideResponseModel dutyGuideResponseModel;
            dutyGuideResponseModel = new com.alvovio.data.model.DutyGuideResponseModel();
            identityCollection$$1.put(key$$0, dutyGuideResponseModel);
            int count$$0 = parcel$$3.readInt();
            java.util.ArrayList<com.alvovio.data.model.DutyGuideResponseModel.Duty> list$$0;
            // Any negative count gives a null list, matching the -1 that write uses for null.
            if (count$$0 < 0) {
                list$$0 = null;
            } else {
                // The list is presized to the count read, and duties are appended in the order
                // they were written.
                list$$0 = new java.util.ArrayList<com.alvovio.data.model.DutyGuideResponseModel.Duty>(count$$0);
                for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
                    com.alvovio.data.model.DutyGuideResponseModel.Duty duty$$0 = com.alvovio.data.model.DutyGuideResponseModel$Duty$$Parcelable.read(parcel$$3, identityCollection$$1);
                    list$$0.add(duty$$0);
                }
            }
            dutyGuideResponseModel.dutyList = list$$0;
            com.alvovio.data.model.DutyGuideResponseModel dutyGuideResponseModel1 = dutyGuideResponseModel;
            // Registering under the parcel's key lets later references with that number return
            // this same model.
            identityCollection$$1.put(identity$$0, dutyGuideResponseModel1);
            return dutyGuideResponseModel1;
        }
    }
}
