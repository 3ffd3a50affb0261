/*
 * Converts a FeedNewsDetailModel to Parcel data and back. write emits an identity key, then the
 * long id, then the inherited detail fields, with the image list as a count followed by its
 * strings. read consumes the same sequence. Both use an IdentityCollection, which writeToParcel
 * and CREATOR create fresh, so a repeated instance travels as one int key and comes back as the
 * same object.
 */
package com.alvovio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FeedNewsDetailModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.alvovio.data.model.FeedNewsDetailModel>
{

    private com.alvovio.data.model.FeedNewsDetailModel feedNewsDetailModel$$2;
    /**
     * Static creator Android uses to rebuild the wrapper, reading through a new IdentityCollection
     * each time.
     */
    public final static Creator<FeedNewsDetailModel$$Parcelable> CREATOR = new Creator<FeedNewsDetailModel$$Parcelable>() {


        public FeedNewsDetailModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new FeedNewsDetailModel$$Parcelable(FeedNewsDetailModel$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public FeedNewsDetailModel$$Parcelable[] newArray(int size) {
            return new FeedNewsDetailModel$$Parcelable[size] ;
        }

    }
    ;

    public FeedNewsDetailModel$$Parcelable(com.alvovio.data.model.FeedNewsDetailModel feedNewsDetailModel$$4) {
        feedNewsDetailModel$$2 = feedNewsDetailModel$$4;
    }

    public void writeToParcel(Parcel parcel$$5, int flags) {
        write(feedNewsDetailModel$$2, parcel$$5, flags, new IdentityCollection() );
    }

    /**
     * Writes a back-reference key alone, or the key plus every field in the order read expects.
     */
    public static void write(com.alvovio.data.model.FeedNewsDetailModel feedNewsDetailModel$$6, Parcel parcel$$7, int flags$$1, IdentityCollection identityMap$$1) {
        {
            int key$$3 = identityMap$$1 .getKey(feedNewsDetailModel$$6);
            // getKey returns -1 only for an instance not yet in the collection; otherwise the key
            // alone is enough for the reader to reuse its earlier object.
            if (key$$3 != -1) {
                parcel$$7 .writeInt(key$$3);
            } else {
                parcel$$7 .writeInt(identityMap$$1 .put(feedNewsDetailModel$$6));
                // The long id precedes the inherited fields; moving it would shift every later
                // value read back.
                parcel$$7 .writeLong(feedNewsDetailModel$$6 .id);
                parcel$$7 .writeString(feedNewsDetailModel$$6 .date);
                parcel$$7 .writeString(feedNewsDetailModel$$6 .videoUrl);
                parcel$$7 .writeString(feedNewsDetailModel$$6 .webUrl);
                // Null becomes a count of -1, while a list of three URLs becomes 3 followed by
                // three strings.
                if (feedNewsDetailModel$$6 .imageUrls == null) {
                    parcel$$7 .writeInt(-1);
                } else {
                    parcel$$7 .writeInt(feedNewsDetailModel$$6 .imageUrls.size());
                    for (String s$$3 : feedNewsDetailModel$$6 .imageUrls) {
                        parcel$$7 .writeString(s$$3);
                    }
                }
                parcel$$7 .writeString(feedNewsDetailModel$$6 .title);
                parcel$$7 .writeString(feedNewsDetailModel$$6 .content);
            }
            return;
        }
    }

    /**
     * 0 tells Android the parcel contains no file descriptors or other special objects.
     */
    public int describeContents() {
        return  0;
    }

    public com.alvovio.data.model.FeedNewsDetailModel getParcel() {
        return feedNewsDetailModel$$2;
    }

    /**
     * Reads the identity key, then either returns the object already built for it or constructs a
     * new FeedNewsDetailModel from the following fields.
     */
    public static com.alvovio.data.model.FeedNewsDetailModel read(Parcel parcel$$9, IdentityCollection identityMap$$2) {
        int id$$3 = parcel$$9 .readInt();
        if (identityMap$$2 .containsKey(id$$3)) {
            // A reserved key names an object that is not yet complete, so no result can be
            // returned and reading aborts.
            if (identityMap$$2 .isReserved(id$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.alvovio.data.model.FeedNewsDetailModel) identityMap$$2 .get(id$$3));
        } else {
            int reservation$$1 = identityMap$$2 .reserve();
            com.alvovio.data.model.FeedNewsDetailModel feedNewsDetailModel$$1;

            {
                com.alvovio.data.model.FeedNewsDetailModel feedNewsDetailModel$$0 = new com.alvovio.data.model.FeedNewsDetailModel();
                // The instance is stored under its reservation before the fields are read into it.
                identityMap$$2 .put(reservation$$1, feedNewsDetailModel$$0);
                feedNewsDetailModel$$0 .id = parcel$$9 .readLong();
                feedNewsDetailModel$$0 .date = parcel$$9 .readString();
                feedNewsDetailModel$$0 .videoUrl = parcel$$9 .readString();
                feedNewsDetailModel$$0 .webUrl = parcel$$9 .readString();
                List<String> list$$1;

                {
                    int count$$1 = parcel$$9 .readInt();
                    // Negative counts map back to a null list, keeping null and empty apart.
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
                feedNewsDetailModel$$0 .imageUrls = list$$1;
                feedNewsDetailModel$$0 .title = parcel$$9 .readString();
                feedNewsDetailModel$$0 .content = parcel$$9 .readString();
                feedNewsDetailModel$$1 = feedNewsDetailModel$$0;
            }
            // Stores the result under the parcel's key so that later back-references in this read
            // resolve to the same instance.
            identityMap$$2 .put(id$$3, feedNewsDetailModel$$1);
            return feedNewsDetailModel$$1;
        }
    }

}
