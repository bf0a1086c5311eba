/*
 * Lists the files of the input folder, sorted by path, into one list that this activity and the
 * grid adapter both hold. Deleting here and reordering in the adapter therefore act on the same
 * items. The delete button toggles the adapter's delete mode and redraws, deleteItemImage removes
 * by position, and the next button opens the effect screen.
 */
package com.SolteTor.VinaVideo.EditorVideo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.SolteTor.VinaVideo.EditorVideo.dragdrop.DynamicPreviewAdapter;
import com.SolteTor.VinaVideo.EditorVideo.ultil.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The input images in a grid, in name order; the user deletes some and goes on to the effects.
 */
public class SortAndEditActivity extends BaseAppCompat {
    private static final int COLUMN_COUNT = 3;
    private final ArrayList<String> pathList = new ArrayList<>();
    private DynamicPreviewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_and_edit);
        // listFiles returns null when the folder cannot be read, which leaves the grid empty
        // instead of crashing.
        File[] files = new File(FileUtil.getImageInput()).listFiles();
        if (files != null) {
            // File compares by path name, so the input files come in order .0.jpg, .1.jpg, .2.jpg.
            Arrays.sort(files);
            for (File file : files) {
                pathList.add(file.getAbsolutePath());
            }
        }
        // Each cell is a third of the screen width, e.g. 1080 px gives 360 px per cell.
        int pW = getResources().getDisplayMetrics().widthPixels / COLUMN_COUNT;
        // The adapter and its grid base share this activity's list.
        adapter = new DynamicPreviewAdapter(this, pathList, COLUMN_COUNT, pW).setPathList(pathList);
        GridView gridView = findViewById(R.id.gridImages);
        gridView.setNumColumns(COLUMN_COUNT);
        gridView.setAdapter(adapter);
        findViewById(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setIsDelete returns the adapter, so the toggle and the refresh chain. The
                // refresh makes every cell show or hide its delete mark.
                adapter.setIsDelete(!adapter.isDelete()).notifyDataSetChanged();
            }
        });
        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SortAndEditActivity.this, VideoMakerActivity.class));
            }
        });
    }

    /** Takes the image at position out of the video; the grid shows the rest, numbered again. */
    public void deleteItemImage(int position) {
        // A position outside the list throws IndexOutOfBoundsException. Because the list is
        // shared, the adapter's count drops at once.
        pathList.remove(position);
        adapter.notifyDataSetChanged();
    }
}
