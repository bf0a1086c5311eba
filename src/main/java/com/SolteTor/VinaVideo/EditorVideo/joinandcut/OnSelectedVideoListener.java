/*
 * Single-method callback reporting a selection action as an integer status code.
 */
package com.SolteTor.VinaVideo.EditorVideo.joinandcut;

public interface OnSelectedVideoListener {

    void actionSelected(int status);
}
