/*
 * Produces a thumbnail bitmap for a media-store image id. It requests the small thumbnail kind
 * with a sample size of 2 and then rotates it by the given orientation. Any exception during
 * loading or rotation yields null. An orientation of 0 keeps the decoded bitmap unchanged.
 */
package com.SolteTor.VinaVideo.EditorVideo.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.provider.MediaStore;

public class GalleryUtility {


    public static Bitmap getThumbnailBitmap(Context context, int thumbId, int orientation) {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // A sample size of 2 halves each dimension, so a 512x384 source decodes as 256x192.
        bmOptions.inSampleSize = 2;
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), thumbId,
                    MediaStore.Images.Thumbnails.MINI_KIND, bmOptions);
            // rotateImage returns null for orientation 0, so the unrotated bitmap is kept in that
            // case.
            Bitmap result = GalleryUtility.rotateImage(bitmap, orientation);
            if (result != null) {
                bitmap = result;
            }
        } catch (Exception e) {
            bitmap = null;
        }
        return bitmap;
    }

    private static Bitmap rotateImage(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        // Only 90, 180 and 270 add a rotation; any other nonzero value leaves the matrix as
        // identity.
        if (orientation == 90)
            matrix.postRotate(90);
        else if (orientation == 180)
            matrix.postRotate(180);
        else if (orientation == 270)
            matrix.postRotate(270);
        Bitmap result = null;
        // Any nonzero orientation creates a new bitmap; for an unmatched value such as 45 that is
        // an unrotated copy.
        if (orientation != 0)
            result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return result;
    }

}
