/*
 * Declares two no-argument callbacks, onDone and onFinish, for implementers.
 */
package com.SolteTor.VinaVideo.EditorVideo.dialog;

public interface IConfirm {
    public void onDone();
    public void onFinish();
}
