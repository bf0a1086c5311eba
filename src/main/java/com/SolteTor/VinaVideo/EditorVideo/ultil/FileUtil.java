/*
 * Every folder getter goes through one helper that builds a path under a fixed root on external
 * storage and creates any missing directories. Callers therefore always get an absolute path,
 * whether or not the folder existed. Names starting with a dot are hidden folders.
 */
package com.SolteTor.VinaVideo.EditorVideo.ultil;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's folders on external storage, each made on first use, and file helpers.
 */
public class FileUtil {
    private static final String ROOT = "VideoEditor";

    private static String folder(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), ROOT + "/" + name);
        // mkdirs returns false both when the folder already exists and when it cannot be made, so
        // its result is ignored. A failure only shows when the path is used.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Effects downloaded or copied for the video. */
    public static String getEffectFolder() {
        return folder(".effect");
    }

    /** Frames (borders) downloaded or copied for the video. */
    public static String getImageBorder() {
        return folder(".frame");
    }

    /** The images the video is made of, saved as .0.jpg, .1.jpg and so on. */
    public static String getImageInput() {
        return folder(".input");
    }

    /** The finished videos. */
    public static String getMyStudio() {
        return folder("MyStudio");
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    /** Copies an asset to a file; false when the asset can't be read or the file written. */
    public static boolean copyFileAssets(Context context, String assetPath, String destination) {
        // try-with-resources closes both streams even when the copy fails midway. A failed copy
        // can still leave a partial file at destination.
        try (InputStream in = context.getAssets().open(assetPath);
             OutputStream out = new FileOutputStream(destination)) {
            // Copies in 8 KiB chunks, writing only the n bytes that each read returned.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
