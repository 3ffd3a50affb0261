// Stand-in for EasyImage's DefaultCallback: receives the outcome of a picker that EasyImage
// opened.
package pl.aprilapps.easyphotopicker;

import java.io.File;

/**
 * Hears the result of {@link EasyImage#handleActivityResult}.
 */
public abstract class DefaultCallback {

    /**
     * Called with a copy of the picked image, in the activity's cache directory.
     */
    public abstract void onImagePicked(File imageFile, EasyImage.ImageSource source, int type);

    /**
     * Called when the picked image could not be read or copied.
     */
    public abstract void onImagePickerError(Exception e, EasyImage.ImageSource source, int type);
}
