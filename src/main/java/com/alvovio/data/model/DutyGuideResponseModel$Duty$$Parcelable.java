/*
 * Moves one DutyGuideResponseModel.Duty through an Android Parcel as a key number followed by
 * three fields. The static write and read serve the duty list wrapper, which passes its shared
 * IdentityCollection, and this class's own writeToParcel and CREATOR, which start a fresh one.
 * When a duty recurs in the same pass only its key is written, and read returns the instance it
 * already built.
 */
package com.alvovio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DutyGuideResponseModel$Duty$$Parcelable implements Parcelable, ParcelWrapper<com.alvovio.data.model.DutyGuideResponseModel.Duty> {

    private com.alvovio.data.model.DutyGuideResponseModel.Duty duty$$0;

    public DutyGuideResponseModel$Duty$$Parcelable(com.alvovio.data.model.DutyGuideResponseModel.Duty duty$$2) {
        duty$$0 = duty$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(duty$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.alvovio.data.model.DutyGuideResponseModel.Duty duty$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        // getKey yields -1 for a duty not yet written; any other value is emitted alone as a back
        // reference.
        int identity = identityCollection$$0.getKey(duty$$1);
        if (identity != -1) {
            parcel$$1.writeInt(identity);
        } else {
            parcel$$1.writeInt(identityCollection$$0.put(duty$$1));
            // Order is description, id, title, and read must consume the same order, since the
            // parcel holds no field names.
            parcel$$1.writeString(duty$$1.description);
            parcel$$1.writeInt(duty$$1.id);
            parcel$$1.writeString(duty$$1.title);
        }
    }

    public int describeContents() {
        return 0;
    }

    public com.alvovio.data.model.DutyGuideResponseModel.Duty getParcel() {
        return duty$$0;
    }

    public static final Parcelable.Creator<DutyGuideResponseModel$Duty$$Parcelable> CREATOR = new Parcelable.Creator<DutyGuideResponseModel$Duty$$Parcelable>() {
        public DutyGuideResponseModel$Duty$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new DutyGuideResponseModel$Duty$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public DutyGuideResponseModel$Duty$$Parcelable[] newArray(int size) {
            return new DutyGuideResponseModel$Duty$$Parcelable[size];
        }
    };

    public static com.alvovio.data.model.DutyGuideResponseModel.Duty read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int identity$$0 = parcel$$3.readInt();
        // A known key returns the duty built earlier, unless it is still only reserved, which
        // means a loop to an unfinished object and raises an exception.
        if (identityCollection$$1.containsKey(identity$$0)) {
            if (identityCollection$$1.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.alvovio.data.model.DutyGuideResponseModel.Duty) identityCollection$$1.get(identity$$0);
        } else {
            // The blank duty is stored under a reserved slot before its fields are read, marking
            // it as in progress.
            int key$$0 = identityCollection$$1.reserve();
            com.alvovio.data.model.DutyGuideResponseModel.Duty duty;
            duty = new com.alvovio.data.model.DutyGuideResponseModel.Duty();
            identityCollection$$1.put(key$$0, duty);
            duty.description = parcel$$3.readString();
            duty.id = parcel$$3.readInt();
            duty.title = parcel$$3.readString();
            com.alvovio.data.model.DutyGuideResponseModel.Duty duty1 = duty;
            // Registering under the key read from the parcel lets later references to that number
            // resolve to this instance.
            identityCollection$$1.put(identity$$0, duty1);
            return duty1;
        }
    }
}
