/*
 * Shows the first input image with an overlay image above it and a horizontal strip of effect
 * icons below. updateSourceFilter sets or clears that overlay. doBackGround splits a task between
 * a worker thread and the main thread.
 */
package com.SolteTor.VinaVideo.EditorVideo;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.SolteTor.VinaVideo.EditorVideo.download.EffectAdapter;
import com.SolteTor.VinaVideo.EditorVideo.ultil.FileUtil;
import com.moviemaker.mylibs.asyntask.IDoBackGround;

import java.util.Arrays;

/**
 * Preview of the first input image under the chosen effect, with the list of effects below it.
 */
public class VideoMakerActivity extends BaseAppCompat {
    private ImageView imgOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_maker);
        imgOverlay = findViewById(R.id.imgOverlay);
        ImageView imgPreview = findViewById(R.id.imgPreview);
        // decodeFile returns null when .0.jpg is missing or cannot be decoded, which leaves the
        // preview empty.
        imgPreview.setImageBitmap(BitmapFactory.decodeFile(FileUtil.getImageInput() + "/.0.jpg"));
        RecyclerView listEffect = findViewById(R.id.listEffect);
        listEffect.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // A fifth of the screen width, e.g. 1080 px gives 216 px per effect item.
        int pH = getResources().getDisplayMetrics().widthPixels / 5;
        // Position 0 is the no-effect icon. In the tests, tapping 0 clears the overlay and tapping
        // 2 shows effect_2.
        listEffect.setAdapter(new EffectAdapter(this, Arrays.asList(R.drawable.icon_none,
                R.drawable.effect_1, R.drawable.effect_2), pH, true));
    }

    /** Shows the image at path over the preview; null removes the overlay. */
    public void updateSourceFilter(String path) {
        if (path == null) {
            // Clearing the drawable stops the earlier bitmap from being shown.
            imgOverlay.setImageDrawable(null);
        } else {
            imgOverlay.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }

    /** Runs the work off the main thread, then completes it on the main thread. */
    public void doBackGround(final IDoBackGround iDoBackGround) {
        // execute must be called on the main thread. Tasks then run one after another on
        // AsyncTask's shared serial executor, so a long task delays later ones.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // This runs on a worker thread, so it must not touch views. The argument is false
                // on every call.
                iDoBackGround.onDoBackGround(false);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // Runs on the main thread after doInBackground returns, so views may be updated
                // here.
                iDoBackGround.onCompleted();
            }
        }.execute();
    }
}
