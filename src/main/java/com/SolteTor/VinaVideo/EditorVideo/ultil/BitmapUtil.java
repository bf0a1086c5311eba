/*
 * Scales a bitmap to exact dimensions with filtering, ignoring its aspect ratio, and returns the
 * result while leaving the source bitmap as it is.
 */
package com.SolteTor.VinaVideo.EditorVideo.ultil;

import android.graphics.Bitmap;

public class BitmapUtil {

    public static Bitmap getResizedBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
}
