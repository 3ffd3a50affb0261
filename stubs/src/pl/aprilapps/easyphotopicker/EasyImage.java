// Stand-in for EasyImage: opens a gallery chooser and copies the picked image into a file of the
// app's own.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks an image from the gallery. The caller's type number is remembered when the chooser opens
 * and handed back with the result.
 */
public final class EasyImage {

    private static final int REQUEST_PICK_FROM_GALLERY = 0x4E51;
    private static final String PREFS_NAME = "pl.aprilapps.easyphotopicker";
    private static final String KEY_TYPE = "type";
    private static final String PICKED_DIR = "EasyImage";

    private EasyImage() {
    }

    /**
     * Where a picked image came from.
     */
    public enum ImageSource {
        /**
         * Only GALLERY exists in this stub, while EasyImage's ImageSource also has DOCUMENTS and
         * CAMERA, so code that switches on the source sees just this one value here.
         */
        GALLERY
    }

    /**
     * Opens a chooser with the given title over the apps that can pick an image, and remembers
     * the type for {@link #handleActivityResult}.
     */
    public static void openChooserWithGallery(Activity activity, String chooserTitle, int type) {
        activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(KEY_TYPE, type)
                .commit();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(pick, chooserTitle),
                REQUEST_PICK_FROM_GALLERY);
    }

    /**
     * Handles a result of the chooser opened by {@link #openChooserWithGallery}; results of other
     * requests and canceled picks are ignored. The picked image is copied to a new file in the
     * activity's cache directory and passed to the callback; a failure goes to its
     * onImagePickerError.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data,
                                            Activity activity, DefaultCallback callback) {
        if (requestCode != REQUEST_PICK_FROM_GALLERY || resultCode != Activity.RESULT_OK) {
            return;
        }
        int type = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(KEY_TYPE, 0);
        File file = null;
        try {
            Uri uri = data == null ? null : data.getData();
            if (uri == null) {
                throw new IOException("the picker returned no image");
            }
            file = copyToCache(activity, uri);
        } catch (Exception e) {
            callback.onImagePickerError(e, ImageSource.GALLERY, type);
            return;
        }
        callback.onImagePicked(file, ImageSource.GALLERY, type);
    }

    private static File copyToCache(Activity activity, Uri uri) throws IOException {
        ContentResolver resolver = activity.getContentResolver();
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        File file = null;
        try {
            File dir = new File(activity.getCacheDir(), PICKED_DIR);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            file = File.createTempFile("picked_", extensionOf(resolver, uri), dir);
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
            return file;
        } catch (IOException | RuntimeException e) {
            if (file != null) {
                file.delete();
            }
            throw e;
        } finally {
            in.close();
        }
    }

    /**
     * Returns the file name extension for the image's MIME type, ".jpg" when it is unknown.
     */
    private static String extensionOf(ContentResolver resolver, Uri uri) {
        String mimeType;
        try {
            mimeType = resolver.getType(uri);
        } catch (RuntimeException e) {
            // No provider answers for this URI; the bytes can still be read.
            mimeType = null;
        }
        String extension = mimeType == null
                ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        return extension == null || extension.isEmpty() ? ".jpg" : "." + extension;
    }
}
