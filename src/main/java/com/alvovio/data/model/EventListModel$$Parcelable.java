/*
 * Lets an EventListModel cross an Android Parcel by writing a key number followed by ten scalar
 * fields and reading them back in the same sequence. The static write and read do the work with an
 * IdentityCollection, and writeToParcel and CREATOR each give them a fresh one, so identity
 * sharing covers just one parcel operation. Writing the same model twice in that pass emits its
 * key the second time, and reading returns the first instance again.
 */
package com.alvovio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EventListModel$$Parcelable implements Parcelable, ParcelWrapper<com.alvovio.data.model.EventListModel> {

    /**
     * Model passed to the constructor, serialized by writeToParcel and returned unchanged by
     * getParcel.
     */
    private com.alvovio.data.model.EventListModel eventListModel$$0;

    public EventListModel$$Parcelable(com.alvovio.data.model.EventListModel eventListModel$$2) {
        eventListModel$$0 = eventListModel$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(eventListModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.alvovio.data.model.EventListModel eventListModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        // -1 means the model is new in this pass; any other value is written alone as a reference
        // to the earlier copy.
        int identity = identityCollection$$0.getKey(eventListModel$$1);
        if (identity != -1) {
            parcel$$1.writeInt(identity);
        } else {
            // The key goes first so read can check whether it already holds this model before
            // reading fields.
            parcel$$1.writeInt(identityCollection$$0.put(eventListModel$$1));
            // The write sequence is date, address, latitude, imageUrl, startHours, id, type,
            // title, categoryName, longitude, not declaration order; read follows exactly this
            // sequence, and any mismatch puts values into the wrong fields.
            parcel$$1.writeString(eventListModel$$1.date);
            parcel$$1.writeString(eventListModel$$1.address);
            parcel$$1.writeString(eventListModel$$1.latitude);
            parcel$$1.writeString(eventListModel$$1.imageUrl);
            parcel$$1.writeString(eventListModel$$1.startHours);
            parcel$$1.writeInt(eventListModel$$1.id);
            parcel$$1.writeInt(eventListModel$$1.type);
            parcel$$1.writeString(eventListModel$$1.title);
            parcel$$1.writeString(eventListModel$$1.categoryName);
            parcel$$1.writeString(eventListModel$$1.longitude);
        }
    }

    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    public com.alvovio.data.model.EventListModel getParcel() {
        return eventListModel$$0;
    }

    /**
     * Android finds this static field by name when rebuilding the wrapper from a Parcel.
     */
    public static final Creator<EventListModel$$Parcelable> CREATOR = new Creator<EventListModel$$Parcelable>() {
        public EventListModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new EventListModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public EventListModel$$Parcelable[] newArray(int size) {
            return new EventListModel$$Parcelable[size];
        }
    };

    public static com.alvovio.data.model.EventListModel read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int identity$$0 = parcel$$3.readInt();
        // A key already in the collection refers to a model built earlier; if that key is only
        // reserved, the model is unfinished and the read aborts.
        if (identityCollection$$1.containsKey(identity$$0)) {
            if (identityCollection$$1.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.alvovio.data.model.EventListModel) identityCollection$$1.get(identity$$0);
        } else {
            // The blank model is stored under a reserved slot before its fields are filled,
            // marking it as under construction.
            int key$$0 = identityCollection$$1.reserve();
            com.alvovio.data.model.EventListModel eventListModel;
            eventListModel = new com.alvovio.data.model.EventListModel();
            identityCollection$$1.put(key$$0, eventListModel);
            eventListModel.date = parcel$$3.readString();
            eventListModel.address = parcel$$3.readString();
            eventListModel.latitude = parcel$$3.readString();
            eventListModel.imageUrl = parcel$$3.readString();
            eventListModel.startHours = parcel$$3.readString();
            eventListModel.id = parcel$$3.readInt();
            eventListModel.type = parcel$$3.readInt();
            eventListModel.title = parcel$$3.readString();
            eventListModel.categoryName = parcel$$3.readString();
            // Longitude is read last because write emits it last, even though it is declared
            // beside latitude.
            eventListModel.longitude = parcel$$3.readString();
            com.alvovio.data.model.EventListModel eventListModel1 = eventListModel;
            // Registering under the parcel's key lets later references with that number return
            // this instance.
            identityCollection$$1.put(identity$$0, eventListModel1);
            return eventListModel1;
        }
    }
}
