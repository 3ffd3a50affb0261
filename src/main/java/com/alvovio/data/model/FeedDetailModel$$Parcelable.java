/*
 * Moves the shared FeedDetailModel fields (date, three URLs, title, content) through an Android
 * Parcel. write and read must visit the fields in identical order, with the image list stored as a
 * count followed by its strings. writeToParcel and CREATOR each create a new IdentityCollection,
 * and write and read use it to turn a repeated instance into a back-reference key.
 */
package com.alvovio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FeedDetailModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.alvovio.data.model.FeedDetailModel>
{

    private com.alvovio.data.model.FeedDetailModel feedDetailModel$$2;
    /**
     * Entry point Android uses to recreate the wrapper; createFromParcel delegates to read with an
     * empty IdentityCollection.
     */
    public final static Creator<FeedDetailModel$$Parcelable> CREATOR = new Creator<FeedDetailModel$$Parcelable>() {


        public FeedDetailModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new FeedDetailModel$$Parcelable(FeedDetailModel$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public FeedDetailModel$$Parcelable[] newArray(int size) {
            return new FeedDetailModel$$Parcelable[size] ;
        }

    }
    ;

    public FeedDetailModel$$Parcelable(com.alvovio.data.model.FeedDetailModel feedDetailModel$$4) {
        feedDetailModel$$2 = feedDetailModel$$4;
    }

    public void writeToParcel(Parcel parcel$$5, int flags) {
        write(feedDetailModel$$2, parcel$$5, flags, new IdentityCollection() );
    }

    /**
     * Emits the identity key first; the field values follow only when this instance has not
     * already been written through the same collection.
     */
    public static void write(com.alvovio.data.model.FeedDetailModel feedDetailModel$$6, Parcel parcel$$7, int flags$$1, IdentityCollection identityMap$$1) {
        {
            int key$$3 = identityMap$$1 .getKey(feedDetailModel$$6);
            // A key other than -1 means the object was written earlier in this pass, so the reader
            // can resolve this single int to that earlier object.
            if (key$$3 != -1) {
                parcel$$7 .writeInt(key$$3);
            } else {
                parcel$$7 .writeInt(identityMap$$1 .put(feedDetailModel$$6));
                parcel$$7 .writeString(feedDetailModel$$6 .date);
                parcel$$7 .writeString(feedDetailModel$$6 .videoUrl);
                parcel$$7 .writeString(feedDetailModel$$6 .webUrl);
                // -1 stands for a null list, and a size of 0 or more is followed by exactly that
                // many strings; read relies on this to know how many strings to take.
                if (feedDetailModel$$6 .imageUrls == null) {
                    parcel$$7 .writeInt(-1);
                } else {
                    parcel$$7 .writeInt(feedDetailModel$$6 .imageUrls.size());
                    for (String s$$3 : feedDetailModel$$6 .imageUrls) {
                        parcel$$7 .writeString(s$$3);
                    }
                }
                parcel$$7 .writeString(feedDetailModel$$6 .title);
                parcel$$7 .writeString(feedDetailModel$$6 .content);
            }
            return;
        }
    }

    /**
     * Returning 0 tells Android the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    public com.alvovio.data.model.FeedDetailModel getParcel() {
        return feedDetailModel$$2;
    }

    /**
     * Reads the identity key, then either returns the object already built for that key or builds
     * a new FeedDetailModel from the fields that follow.
     */
    public static com.alvovio.data.model.FeedDetailModel read(Parcel parcel$$9, IdentityCollection identityMap$$3) {
        int id$$3 = parcel$$9 .readInt();
        if (identityMap$$3 .containsKey(id$$3)) {
            // A reserved key belongs to an object whose construction has not finished, so it
            // cannot be handed back, and reading aborts.
            if (identityMap$$3 .isReserved(id$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.alvovio.data.model.FeedDetailModel) identityMap$$3 .get(id$$3));
        } else {
            int reservation$$3 = identityMap$$3 .reserve();
            com.alvovio.data.model.FeedDetailModel feedDetailModel$$1;

            {
                com.alvovio.data.model.FeedDetailModel feedDetailModel$$0 = new com.alvovio.data.model.FeedDetailModel();
                // The instance is put into the collection before its fields are read.
                identityMap$$3 .put(reservation$$3, feedDetailModel$$0);
                feedDetailModel$$0 .date = parcel$$9 .readString();
                feedDetailModel$$0 .videoUrl = parcel$$9 .readString();
                feedDetailModel$$0 .webUrl = parcel$$9 .readString();
                List<String> list$$1;

                {
                    int count$$1 = parcel$$9 .readInt();
                    // A negative count restores null, so a list written as null is never rebuilt
                    // as empty.
                    if (count$$1 < 0) {
                        list$$1 = null;
                    } else {
                        list$$1 = new ArrayList<String>(count$$1);
                        for (int i$$1 = 0; i$$1 < count$$1; i$$1++) {
                            String s$$2;
                            s$$2 = parcel$$9 .readString();
                            list$$1 .add(s$$2);
                        }
                    }
                }
                feedDetailModel$$0 .imageUrls = list$$1;
                feedDetailModel$$0 .title = parcel$$9 .readString();
                feedDetailModel$$0 .content = parcel$$9 .readString();
                feedDetailModel$$1 = feedDetailModel$$0;
            }
            // Registers the built object under the key read from the parcel, so later references
            // to that key return it.
            identityMap$$3 .put(id$$3, feedDetailModel$$1);
            return feedDetailModel$$1;
        }
    }

}
