package com.SolteTor.VinaVideo.EditorVideo.gallerynew.common;

import com.SolteTor.VinaVideo.EditorVideo.gallerynew.model.Folder;
import com.SolteTor.VinaVideo.EditorVideo.gallerynew.model.Image;

import java.util.List;

/**
 * Receives the loaded images and folders, or the error that stopped loading.
 */
public interface ImageLoaderListener {
    /**
     * Success outcome of a load; onFailed is the other outcome for the same load.
     */
    void onImageLoaded(List<Image> images, List<Folder> folders);

    void onFailed(Throwable throwable);
}
