/*
 * Base activity for the app's screens, with two helpers they call. One switches the window's
 * translucent status bar flag on or off. The other hands a file to a send chooser as a content
 * URI, granting the receiving app read access.
 */
package com.SolteTor.VinaVideo.EditorVideo;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import java.io.File;

/**
 * Base screen with the helpers that several screens share.
 */
public class BaseAppCompat extends AppCompatActivity {

    public void setStatusBarTranslucent(boolean makeTranslucent) {
        if (makeTranslucent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Opens a chooser that sends the file with a subject and a text. The file goes out through the
     * FileProvider declared in the manifest.
     */
    public void shareImageAndText(String path, String subject, String text) {
        // getUriForFile throws IllegalArgumentException when the path lies outside the roots
        // configured for this authority, so the file must sit in one of those folders.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The wildcard type lets any receiver show, whether the file is an image or an mp4.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Without this flag the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, subject));
    }
}
