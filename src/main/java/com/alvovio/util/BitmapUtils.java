/*
 * Draws whatever an ImageView currently shows into a new bitmap, saves it as a PNG in a fixed
 * cache file and returns a FileProvider content Uri for that file. Every call overwrites the same
 * file, so an earlier Uri then points at the newest image.
 */
package com.alvovio.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns a shown picture into a content Uri that another app can read, for sharing.
 */
public class BitmapUtils {
    /**
     * Must match the authority of the app's declared FileProvider for getUriForFile to resolve it.
     */
    private static final String AUTHORITY = "com.alvovio.fileprovider";

    /**
     * Draws the view's current drawable into a PNG in the cache's "shared" folder (the folder the
     * FileProvider serves). Throws when the view shows nothing.
     */
    public static Uri getBitmapUri(Context context, ImageView imageView) throws IOException {
        Drawable drawable = imageView.getDrawable();
        // A drawable with no intrinsic size reports -1, for example a ColorDrawable. Clamping to 1
        // keeps createBitmap from getting a zero or negative size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
                Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        // The drawable is the one the ImageView shows, so its bounds are saved and restored after
        // drawing and the on-screen image is not resized.
        Rect bounds = drawable.copyBounds();
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(bounds);

        File dir = new File(context.getCacheDir(), "shared");
        // The return value is ignored, because mkdirs returns false when the folder already
        // exists.
        dir.mkdirs();
        File file = new File(dir, "share_image.png");
        FileOutputStream out = new FileOutputStream(file);
        try {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            // The stream is closed even when compress throws.
            out.close();
        }
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }
}
