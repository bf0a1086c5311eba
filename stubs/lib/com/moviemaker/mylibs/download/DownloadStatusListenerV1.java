/*
 * Stand-in for the maker's library com.moviemaker.mylibs (not served): part of a small downloader
 * that fetches files over HTTP on a background thread and reports to its listener on the main thread.
 */
package com.moviemaker.mylibs.download;

public interface DownloadStatusListenerV1 {
    void onDownloadComplete(DownloadRequest downloadRequest);

    void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage);

    /** progress is a percentage of totalBytes, or -1 while the size is unknown. */
    void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress);
}
