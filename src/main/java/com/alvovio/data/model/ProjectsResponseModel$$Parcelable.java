/*
 * Moves a ProjectsResponseModel through an Android Parcel for Parceler, using the same write/read
 * pairing as the other wrappers. The model holds only seven String fields and no lists, so the
 * stream is an identity int followed by those strings. writeToParcel and createFromParcel each
 * begin a new IdentityCollection, so ids are meaningful only within one parcel.
 */
package com.alvovio.data.model;

import android.os.Parcelable;

public class ProjectsResponseModel$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<com.alvovio.data.model.ProjectsResponseModel>
{

    /**
     * The model being carried, set by the constructor and returned by getParcel.
     */
    private com.alvovio.data.model.ProjectsResponseModel projectsResponseModel$$0;
    public final static Parcelable.Creator<com.alvovio.data.model.ProjectsResponseModel$$Parcelable> CREATOR = new Creator<com.alvovio.data.model.ProjectsResponseModel$$Parcelable>() {


        public com.alvovio.data.model.ProjectsResponseModel$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
            return new com.alvovio.data.model.ProjectsResponseModel$$Parcelable(com.alvovio.data.model.ProjectsResponseModel$$Parcelable.read(parcel$$1, new org.parceler.IdentityCollection()));
        }

        public com.alvovio.data.model.ProjectsResponseModel$$Parcelable[] newArray(int size) {
            return new com.alvovio.data.model.ProjectsResponseModel$$Parcelable[size] ;
        }

    }
    ;

    public ProjectsResponseModel$$Parcelable(com.alvovio.data.model.ProjectsResponseModel projectsResponseModel$$2) {
        projectsResponseModel$$0 = projectsResponseModel$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        com.alvovio.data.model.ProjectsResponseModel$$Parcelable.write(projectsResponseModel$$0, parcel$$2, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.alvovio.data.model.ProjectsResponseModel projectsResponseModel$$3, android.os.Parcel parcel$$3, int flags$$1, org.parceler.IdentityCollection identityMap$$0) {
        // When the instance was already written in this pass (getKey is not -1), only its id is
        // written.
        int identity$$0 = identityMap$$0 .getKey(projectsResponseModel$$3);
        if (identity$$0 != -1) {
            parcel$$3 .writeInt(identity$$0);
        } else {
            parcel$$3 .writeInt(identityMap$$0 .put(projectsResponseModel$$3));
            // These seven strings are written in a fixed order that read follows exactly; adding a
            // field means changing both methods at the same position.
            parcel$$3 .writeString(projectsResponseModel$$3 .GerceklesmeTarihi);
            parcel$$3 .writeString(projectsResponseModel$$3 .imageUrl);
            parcel$$3 .writeString(projectsResponseModel$$3 .shortDesc);
            parcel$$3 .writeString(projectsResponseModel$$3 .id);
            parcel$$3 .writeString(projectsResponseModel$$3 .title);
            parcel$$3 .writeString(projectsResponseModel$$3 .categoryName);
            parcel$$3 .writeString(projectsResponseModel$$3 .categoryId);
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.alvovio.data.model.ProjectsResponseModel getParcel() {
        return projectsResponseModel$$0;
    }

    public static com.alvovio.data.model.ProjectsResponseModel read(android.os.Parcel parcel$$4, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$4 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved id points at an object still under construction, so reading throws
            // instead of returning a half-built instance.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.alvovio.data.model.ProjectsResponseModel) identityMap$$1 .get(identity$$1));
        } else {
            // The blank instance is registered under a reservation before any field is read.
            int reservation$$0 = identityMap$$1 .reserve();
            com.alvovio.data.model.ProjectsResponseModel projectsResponseModel$$1 = new com.alvovio.data.model.ProjectsResponseModel();
            identityMap$$1 .put(reservation$$0, projectsResponseModel$$1);
            projectsResponseModel$$1 .GerceklesmeTarihi = parcel$$4 .readString();
            projectsResponseModel$$1 .imageUrl = parcel$$4 .readString();
            projectsResponseModel$$1 .shortDesc = parcel$$4 .readString();
            projectsResponseModel$$1 .id = parcel$$4 .readString();
            projectsResponseModel$$1 .title = parcel$$4 .readString();
            projectsResponseModel$$1 .categoryName = parcel$$4 .readString();
            projectsResponseModel$$1 .categoryId = parcel$$4 .readString();
            com.alvovio.data.model.ProjectsResponseModel projectsResponseModel$$0 = projectsResponseModel$$1;
            // Re-registers the completed object under its parcel id so repeated ids resolve to it.
            identityMap$$1 .put(identity$$1, projectsResponseModel$$0);
            return projectsResponseModel$$0;
        }
    }

}
