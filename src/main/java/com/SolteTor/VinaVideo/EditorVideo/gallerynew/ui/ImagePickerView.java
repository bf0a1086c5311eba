/*
 * Contract a picker screen implements to show loading, fetched images with their folders, an
 * error, an empty state, a captured image and the final selection.
 */
package com.SolteTor.VinaVideo.EditorVideo.gallerynew.ui;

import com.SolteTor.VinaVideo.EditorVideo.gallerynew.model.Folder;
import com.SolteTor.VinaVideo.EditorVideo.gallerynew.model.Image;

import java.util.List;

public interface ImagePickerView extends MvpView {

    void showLoading(boolean show);

    void showFetchCompleted(List<Image> images, List<Folder> folders);

    void showError(Throwable throwable);

    void showEmpty();

    void showCapturedImage();

    void finishPickImages(List<Image> result);

}
