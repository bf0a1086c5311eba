/*
 * Single-method callback that is handed the Folder when a folder click is reported.
 */
package com.SolteTor.VinaVideo.EditorVideo.gallerynew.listeners;

import com.SolteTor.VinaVideo.EditorVideo.gallerynew.model.Folder;

public interface OnFolderClickListener {
	void onFolderClick(Folder folder);
}
