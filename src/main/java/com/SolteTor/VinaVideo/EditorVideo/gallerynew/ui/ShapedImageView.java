/*
 * Plain ImageView with only the two-argument constructor, so it can be inflated from layout XML
 * but not built from a context alone.
 */
package com.SolteTor.VinaVideo.EditorVideo.gallerynew.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of a grid cell.
 */
public class ShapedImageView extends ImageView {

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
