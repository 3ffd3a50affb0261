/*
 * Carries a FeedItemModel through an Android Parcel. write outputs an identity key and then the
 * seven fields in a fixed order, and read takes them back in that same order. The
 * IdentityCollection passed to both lets an instance written twice in one pass be sent the second
 * time as its key alone. writeToParcel and CREATOR each start with a fresh collection.
 */
package com.alvovio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FeedItemModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.alvovio.data.model.FeedItemModel>
{

    private com.alvovio.data.model.FeedItemModel feedItemModel$$2;
    /**
     * Android calls this to rebuild the wrapper, and each call reads through a new
     * IdentityCollection.
     */
    public final static Creator<FeedItemModel$$Parcelable> CREATOR = new Creator<FeedItemModel$$Parcelable>() {


        public FeedItemModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new FeedItemModel$$Parcelable(FeedItemModel$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public FeedItemModel$$Parcelable[] newArray(int size) {
            return new FeedItemModel$$Parcelable[size] ;
        }

    }
    ;

    public FeedItemModel$$Parcelable(com.alvovio.data.model.FeedItemModel feedItemModel$$4) {
        feedItemModel$$2 = feedItemModel$$4;
    }

    public void writeToParcel(Parcel parcel$$5, int flags) {
        write(feedItemModel$$2, parcel$$5, flags, new IdentityCollection() );
    }

    /**
     * The fields go out as date, imageUrl, description, id, type, title, category, and read must
     * use the same sequence.
     */
    public static void write(com.alvovio.data.model.FeedItemModel feedItemModel$$6, Parcel parcel$$7, int flags$$1, IdentityCollection identityMap$$1) {
        {
            int key$$3 = identityMap$$1 .getKey(feedItemModel$$6);
            // -1 from getKey means the instance is new to this collection; any other value is a
            // back-reference, and nothing else is written for it.
            if (key$$3 != -1) {
                parcel$$7 .writeInt(key$$3);
            } else {
                parcel$$7 .writeInt(identityMap$$1 .put(feedItemModel$$6));
                parcel$$7 .writeString(feedItemModel$$6 .date);
                parcel$$7 .writeString(feedItemModel$$6 .imageUrl);
                parcel$$7 .writeString(feedItemModel$$6 .description);
                // id and type are ints, written with writeInt between the strings, so read must
                // call readInt at these two positions.
                parcel$$7 .writeInt(feedItemModel$$6 .id);
                parcel$$7 .writeInt(feedItemModel$$6 .type);
                parcel$$7 .writeString(feedItemModel$$6 .title);
                parcel$$7 .writeString(feedItemModel$$6 .category);
            }
            return;
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.alvovio.data.model.FeedItemModel getParcel() {
        return feedItemModel$$2;
    }

    /**
     * Reads the identity key, then returns the existing object for it or builds a new
     * FeedItemModel from the seven fields.
     */
    public static com.alvovio.data.model.FeedItemModel read(Parcel parcel$$9, IdentityCollection identityMap$$2) {
        int id$$3 = parcel$$9 .readInt();
        if (identityMap$$2 .containsKey(id$$3)) {
            // A key that is still only reserved points to an object under construction, so reading
            // stops with an exception.
            if (identityMap$$2 .isReserved(id$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.alvovio.data.model.FeedItemModel) identityMap$$2 .get(id$$3));
        } else {
            int reservation$$1 = identityMap$$2 .reserve();
            com.alvovio.data.model.FeedItemModel feedItemModel$$1;

            {
                com.alvovio.data.model.FeedItemModel feedItemModel$$0 = new com.alvovio.data.model.FeedItemModel();
                // Registering the instance before filling it gives its reservation a real object.
                identityMap$$2 .put(reservation$$1, feedItemModel$$0);
                feedItemModel$$0 .date = parcel$$9 .readString();
                feedItemModel$$0 .imageUrl = parcel$$9 .readString();
                feedItemModel$$0 .description = parcel$$9 .readString();
                feedItemModel$$0 .id = parcel$$9 .readInt();
                feedItemModel$$0 .type = parcel$$9 .readInt();
                feedItemModel$$0 .title = parcel$$9 .readString();
                feedItemModel$$0 .category = parcel$$9 .readString();
                feedItemModel$$1 = feedItemModel$$0;
            }
            // Records the finished item under the parcel's key for any later back-reference in the
            // same read.
            identityMap$$2 .put(id$$3, feedItemModel$$1);
            return feedItemModel$$1;
        }
    }

}
