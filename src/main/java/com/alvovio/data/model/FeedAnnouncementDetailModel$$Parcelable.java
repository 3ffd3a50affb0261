/*
 * Converts a FeedAnnouncementDetailModel to Parcel data and back. The static write puts the fields
 * in a fixed order, and the static read takes them back in that same order. writeToParcel and
 * CREATOR.createFromParcel each start one of these with a new IdentityCollection. That collection
 * gives each instance an int key, so an instance already written in the same pass is sent as its
 * key alone and is read back as the same object.
 */
package com.alvovio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FeedAnnouncementDetailModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.alvovio.data.model.FeedAnnouncementDetailModel>
{

    private com.alvovio.data.model.FeedAnnouncementDetailModel feedAnnouncementDetailModel$$2;
    /**
     * Android uses this static field to rebuild the wrapper from a Parcel, and each rebuild reads
     * through a fresh IdentityCollection.
     */
    public final static Creator<FeedAnnouncementDetailModel$$Parcelable> CREATOR = new Creator<FeedAnnouncementDetailModel$$Parcelable>() {


        public FeedAnnouncementDetailModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new FeedAnnouncementDetailModel$$Parcelable(FeedAnnouncementDetailModel$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public FeedAnnouncementDetailModel$$Parcelable[] newArray(int size) {
            return new FeedAnnouncementDetailModel$$Parcelable[size] ;
        }

    }
    ;

    public FeedAnnouncementDetailModel$$Parcelable(com.alvovio.data.model.FeedAnnouncementDetailModel feedAnnouncementDetailModel$$4) {
        feedAnnouncementDetailModel$$2 = feedAnnouncementDetailModel$$4;
    }

    public void writeToParcel(Parcel parcel$$5, int flags) {
        write(feedAnnouncementDetailModel$$2, parcel$$5, flags, new IdentityCollection() );
    }

    /**
     * Writes either a back-reference key alone or the key followed by every field. The field order
     * here must match read exactly, because Parcel values carry no names.
     */
    public static void write(com.alvovio.data.model.FeedAnnouncementDetailModel feedAnnouncementDetailModel$$6, Parcel parcel$$7, int flags$$1, IdentityCollection identityMap$$1) {
        {
            int key$$3 = identityMap$$1 .getKey(feedAnnouncementDetailModel$$6);
            // getKey returns -1 for an instance not yet in the map; any other value means the
            // instance was already written in this pass, so only its key goes out.
            if (key$$3 != -1) {
                parcel$$7 .writeInt(key$$3);
            } else {
                parcel$$7 .writeInt(identityMap$$1 .put(feedAnnouncementDetailModel$$6));
                // The subclass id goes first, ahead of the fields inherited from FeedDetailModel,
                // and read expects it in that position.
                parcel$$7 .writeLong(feedAnnouncementDetailModel$$6 .id);
                parcel$$7 .writeString(feedAnnouncementDetailModel$$6 .date);
                parcel$$7 .writeString(feedAnnouncementDetailModel$$6 .videoUrl);
                parcel$$7 .writeString(feedAnnouncementDetailModel$$6 .webUrl);
                // A count of -1 marks a null list, so null and empty stay distinct: null gives -1,
                // an empty list gives 0, and two URLs give 2 followed by two strings.
                if (feedAnnouncementDetailModel$$6 .imageUrls == null) {
                    parcel$$7 .writeInt(-1);
                } else {
                    parcel$$7 .writeInt(feedAnnouncementDetailModel$$6 .imageUrls.size());
                    for (String s$$3 : feedAnnouncementDetailModel$$6 .imageUrls) {
                        parcel$$7 .writeString(s$$3);
                    }
                }
                parcel$$7 .writeString(feedAnnouncementDetailModel$$6 .title);
                parcel$$7 .writeString(feedAnnouncementDetailModel$$6 .content);
            }
            return;
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.alvovio.data.model.FeedAnnouncementDetailModel getParcel() {
        return feedAnnouncementDetailModel$$2;
    }

    /**
     * Mirrors write: the first int is the identity key, which either names an object already built
     * in this read or is followed by the fields.
     */
    public static com.alvovio.data.model.FeedAnnouncementDetailModel read(Parcel parcel$$9, IdentityCollection identityMap$$2) {
        int id$$3 = parcel$$9 .readInt();
        if (identityMap$$2 .containsKey(id$$3)) {
            // A key that is reserved but not yet filled names an object still being built, so
            // there is nothing to return and reading stops with an exception.
            if (identityMap$$2 .isReserved(id$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.alvovio.data.model.FeedAnnouncementDetailModel) identityMap$$2 .get(id$$3));
        } else {
            int reservation$$1 = identityMap$$2 .reserve();
            com.alvovio.data.model.FeedAnnouncementDetailModel feedAnnouncementDetailModel$$1;

            {
                com.alvovio.data.model.FeedAnnouncementDetailModel feedAnnouncementDetailModel$$0 = new com.alvovio.data.model.FeedAnnouncementDetailModel();
                // The new instance is registered under its reservation before any field is read.
                identityMap$$2 .put(reservation$$1, feedAnnouncementDetailModel$$0);
                feedAnnouncementDetailModel$$0 .id = parcel$$9 .readLong();
                feedAnnouncementDetailModel$$0 .date = parcel$$9 .readString();
                feedAnnouncementDetailModel$$0 .videoUrl = parcel$$9 .readString();
                feedAnnouncementDetailModel$$0 .webUrl = parcel$$9 .readString();
                List<String> list$$1;

                {
                    int count$$1 = parcel$$9 .readInt();
                    // Any negative count gives a null field rather than an empty list.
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
                feedAnnouncementDetailModel$$0 .imageUrls = list$$1;
                feedAnnouncementDetailModel$$0 .title = parcel$$9 .readString();
                feedAnnouncementDetailModel$$0 .content = parcel$$9 .readString();
                feedAnnouncementDetailModel$$1 = feedAnnouncementDetailModel$$0;
            }
            // Stores the finished object under the key from the parcel, so a later occurrence of
            // that key in this read returns this same instance.
            identityMap$$2 .put(id$$3, feedAnnouncementDetailModel$$1);
            return feedAnnouncementDetailModel$$1;
        }
    }

}
