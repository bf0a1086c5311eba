/*
 * Single-method callback given the clicked View and its position index.
 */
package com.SolteTor.VinaVideo.EditorVideo.gallerynew.listeners;

import android.view.View;

public interface OnImageClickListener {
    void onClick(View v, int pos);
}
