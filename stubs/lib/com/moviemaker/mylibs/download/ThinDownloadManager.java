/*
 * Stand-in for the maker's library com.moviemaker.mylibs (not served): part of a small downloader
 * that fetches files over HTTP on a background thread and reports to its listener on the main thread.
 */
package com.moviemaker.mylibs.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs one download at a time, the highest priority first and otherwise in the order added. A
 * failure reports the HTTP status, or ERROR_CONNECTION once the retry policy gives up.
 */
public class ThinDownloadManager {
    public static final int ERROR_CONNECTION = 0;
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new PriorityBlockingQueue<Runnable>());

    /** Queues the request and returns its download id. */
    public int add(DownloadRequest request) {
        request.downloadId = nextId.getAndIncrement();
        executor.execute(new Task(request));
        return request.downloadId;
    }

    private class Task implements Runnable, Comparable<Task> {
        private final DownloadRequest request;

        Task(DownloadRequest request) {
            this.request = request;
        }

        @Override
        public int compareTo(Task other) {
            int byPriority = other.request.priority.compareTo(request.priority);
            return byPriority != 0 ? byPriority : Integer.compare(request.downloadId, other.request.downloadId);
        }

        @Override
        public void run() {
            while (true) {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
                    connection.setConnectTimeout(request.retryPolicy.getCurrentTimeout());
                    connection.setReadTimeout(request.retryPolicy.getCurrentTimeout());
                    int code = connection.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        failed(code, "HTTP " + code + " " + connection.getResponseMessage());
                        return;
                    }
                    save(connection);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            request.statusListener.onDownloadComplete(request);
                        }
                    });
                    return;
                } catch (IOException e) {
                    if (!request.retryPolicy.retry()) {
                        failed(ERROR_CONNECTION, String.valueOf(e.getMessage()));
                        return;
                    }
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }

        private void save(HttpURLConnection connection) throws IOException {
            final long total = connection.getContentLengthLong();
            File file = new File(request.destinationUri.getPath());
            file.getParentFile().mkdirs();
            long downloaded = 0;
            int lastProgress = -2;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    downloaded += n;
                    final long done = downloaded;
                    final int progress = total > 0 ? (int) (done * 100 / total) : -1;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                request.statusListener.onProgress(request, total, done, progress);
                            }
                        });
                    }
                }
            }
        }

        private void failed(final int code, final String message) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    request.statusListener.onDownloadFailed(request, code, message);
                }
            });
        }
    }
}
