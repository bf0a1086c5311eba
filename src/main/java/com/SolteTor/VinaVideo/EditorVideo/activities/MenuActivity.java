/*
 * Main menu whose two buttons each start one screen on top of it, leaving the menu in the back
 * stack. Create opens the image grid and My Studio opens the saved-video list.
 */
package com.SolteTor.VinaVideo.EditorVideo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.SolteTor.VinaVideo.EditorVideo.BaseAppCompat;
import com.SolteTor.VinaVideo.EditorVideo.R;
import com.SolteTor.VinaVideo.EditorVideo.SortAndEditActivity;
import com.SolteTor.VinaVideo.EditorVideo.StudioVideoActivity;

/**
 * Main menu: Create goes to the images of the new video, My Studio to the saved videos.
 */
public class MenuActivity extends BaseAppCompat {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        findViewById(R.id.btnCreate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grid screen reads whatever files are already in the input folder when it is
                // created.
                startActivity(new Intent(MenuActivity.this, SortAndEditActivity.class));
            }
        });
        findViewById(R.id.btnMyStudio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MenuActivity.this, StudioVideoActivity.class));
            }
        });
    }
}
