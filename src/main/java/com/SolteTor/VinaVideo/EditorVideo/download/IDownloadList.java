package com.SolteTor.VinaVideo.EditorVideo.download;

import java.util.List;

/**
 * Receives the complete loaded list of effect or frame entries.
 */
public interface IDownloadList {
    public void onDownLoadDone(List<EffectModel> listData);
}
