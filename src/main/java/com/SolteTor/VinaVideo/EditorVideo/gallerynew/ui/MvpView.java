/*
 * Empty marker interface that view contracts such as ImagePickerView extend.
 */
package com.SolteTor.VinaVideo.EditorVideo.gallerynew.ui;

public interface MvpView {
}
