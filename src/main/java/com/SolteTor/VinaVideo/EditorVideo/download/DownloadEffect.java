/*
 * Queues one file download as soon as the object is constructed. The isEffect flag picks the
 * source base URL and the local folder. Progress is written to the given ProgressBar, and the
 * listener receives the saved path on success or onCancel on failure, in which case the local file
 * is deleted. All callbacks read the path field set in the constructor.
 */
package com.SolteTor.VinaVideo.EditorVideo.download;

import android.net.Uri;
import android.widget.ProgressBar;

import com.SolteTor.VinaVideo.EditorVideo.ultil.FileUtil;
import com.SolteTor.VinaVideo.EditorVideo.ultil.ResourceUltil;
import com.moviemaker.mylibs.ConfigLibs;
import com.moviemaker.mylibs.download.DefaultRetryPolicy;
import com.moviemaker.mylibs.download.DownloadRequest;
import com.moviemaker.mylibs.download.DownloadStatusListenerV1;
import com.moviemaker.mylibs.download.RetryPolicy;
import com.moviemaker.mylibs.download.ThinDownloadManager;

public class DownloadEffect {
    private ProgressBar progressBar;
    private String path;
    private IDownLoadPath mIDownLoad;
    private boolean isEffect = true;

    public DownloadEffect(ThinDownloadManager downloadManager,IDownLoadPath mlistener,
                          String name,ProgressBar progressBar,boolean isEffect) {
        this.mIDownLoad = mlistener;
        this.progressBar = progressBar;
        // Resets the bar so a reused ProgressBar starts from zero for this download.
        this.progressBar.setProgress(0);
        this.isEffect = isEffect;
        RetryPolicy retryPolicy = new DefaultRetryPolicy(5000, 3, 2f);
        Uri downloadUri;
        if(isEffect) {
            // The dot prefix makes the file hidden. For example, name "fx1.mp4" saves to "<effect
            // folder>/.fx1.mp4" and downloads from ConfigLibs.video_effect + "fx1.mp4".
            path = FileUtil.getEffectFolder() + "/." + name;
            downloadUri = Uri.parse(ConfigLibs.video_effect + name);
        }else{
            path = FileUtil.getImageBorder() + "/." + name;
            downloadUri = Uri.parse(ResourceUltil.video_frame + name);
        }
        Uri destinationUri = Uri.parse(path);
        DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                .setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setRetryPolicy(retryPolicy)
                .setDownloadContext(name)
                .setStatusListener(new MyDownloadDownloadStatusListenerV1());
        // Only queues the request; the results arrive later through
        // MyDownloadDownloadStatusListenerV1.
        downloadManager.add(downloadRequest);
    }

    private class MyDownloadDownloadStatusListenerV1 implements DownloadStatusListenerV1 {
        @Override
        public void onDownloadComplete(DownloadRequest downloadRequest) {
            // Reports the hidden destination path, not the name.
            mIDownLoad.onCompleted(path);
        }

        @Override
        public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
            // The listener is told first, then the partial file at the same path is removed.
            mIDownLoad.onCancel();
            FileUtil.deleteFile(path);
        }

        @Override
        public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
            // Passes the manager's progress value straight to the bar without scaling.
            progressBar.setProgress(progress);
        }
    }
}
