/*
 * Callback that receives a single int color value.
 */
package com.SolteTor.VinaVideo.EditorVideo.edit.color;

public interface OnColorChangedListener {
    public void onColorChanged(int color);
}
