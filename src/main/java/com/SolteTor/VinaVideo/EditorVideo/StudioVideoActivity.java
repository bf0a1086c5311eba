/*
 * Builds the saved-video list from the studio folder and hands it to a vertical list. Files are
 * sorted by path and only names ending in .mp4 are kept. Each video's duration is read from the
 * file's own metadata. When nothing is found, the list is hidden and the no-video text is shown
 * instead.
 */
package com.SolteTor.VinaVideo.EditorVideo;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.SolteTor.VinaVideo.EditorVideo.mystudio.MyVideoAdapter;
import com.SolteTor.VinaVideo.EditorVideo.mystudio.VideoEntity;
import com.SolteTor.VinaVideo.EditorVideo.ultil.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * My Studio: the saved videos, each to share or delete.
 */
public class StudioVideoActivity extends BaseAppCompat {
    private RecyclerView listVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studio);
        listVideo = findViewById(R.id.listVideo);
        listVideo.setLayoutManager(new LinearLayoutManager(this));
        List<VideoEntity> videos = new ArrayList<>();
        File[] files = new File(FileUtil.getMyStudio()).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                // The match is case-sensitive, so a file ending in .MP4 is left out.
                if (file.getName().endsWith(".mp4")) {
                    videos.add(new VideoEntity(file.getName(), file.getAbsolutePath(), readDuration(file)));
                }
            }
        }
        listVideo.setAdapter(new MyVideoAdapter(this, videos));
        if (videos.isEmpty()) {
            showNoVideo();
        }
    }

    /** The video's duration in milliseconds, or 0 when it can't be read. */
    private long readDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata value is a decimal string of milliseconds, e.g. "3725000" for 1:02:05.
            // An unreadable file makes setDataSource throw, and a non-number makes parseLong throw
            // NumberFormatException; both are RuntimeExceptions the catch turns into 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            // release has its own try because an exception thrown in finally would replace the
            // value already being returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing more to free
            }
        }
    }

    public void showNoVideo() {
        listVideo.setVisibility(View.GONE);
        findViewById(R.id.tvNoVideo).setVisibility(View.VISIBLE);
    }
}
