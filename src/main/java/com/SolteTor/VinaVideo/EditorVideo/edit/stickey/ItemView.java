/*
 * Pairs a view with a bitmap; text and textColor start as null and 0.
 */
package com.SolteTor.VinaVideo.EditorVideo.edit.stickey;

import android.graphics.Bitmap;
import android.view.View;

public class ItemView {
    public String text;
    public int textColor;
    public View view;
    public Bitmap bm;

    public ItemView(View v, Bitmap bm) {
        view = v;
        this.bm = bm;
    }
}
