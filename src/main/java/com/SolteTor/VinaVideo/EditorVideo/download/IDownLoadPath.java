package com.SolteTor.VinaVideo.EditorVideo.download;

/**
 * Receives either the local file path of a finished download or a cancellation.
 */
public interface IDownLoadPath {
    public void onCompleted(String path);

    public void onCancel();
}
