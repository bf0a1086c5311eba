/*
 * Robolectric tests that build single list and grid cells outside any screen, then check the sizes
 * and texts each adapter sets. A started menu activity supplies the context and a bare FrameLayout
 * the parent. The resource adapters must make each cell's form square at the given size. The video
 * adapter must show the name without its extension, the duration as h:mm:ss and the given width.
 */
package com.SolteTor.VinaVideo.EditorVideo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.SolteTor.VinaVideo.EditorVideo.activities.MenuActivity;
import com.SolteTor.VinaVideo.EditorVideo.edit.adapter.ResourceAdapter;
import com.SolteTor.VinaVideo.EditorVideo.edit.adapter.StickerGridAdapter;
import com.SolteTor.VinaVideo.EditorVideo.mystudio.SelectVideoAdapter;
import com.SolteTor.VinaVideo.EditorVideo.mystudio.VideoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
    /**
     * The menu activity serves only as a themed context for inflating cells. JUnit makes a new
     * instance for each test, so each test gets a fresh one.
     */
    private final Activity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
    private final FrameLayout parent = new FrameLayout(activity);
    private final int[] drawables = {R.drawable.effect_1, R.drawable.effect_2};

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void resourceAdaptersShowEachDrawableAsASquare() {
        // Raw types let the test create and bind a holder without naming the adapter's holder
        // class.
        RecyclerView.Adapter resourceAdapter = new ResourceAdapter(activity, drawables, 70);
        RecyclerView.ViewHolder holder = resourceAdapter.createViewHolder(parent, 0);
        // Binding position 1, the second drawable, checks that the size holds beyond the first
        // item.
        resourceAdapter.bindViewHolder(holder, 1);
        assertEquals(2, resourceAdapter.getItemCount());
        assertEquals(70, holder.itemView.findViewById(R.id.llForm).getLayoutParams().width);
        assertEquals(70, holder.itemView.findViewById(R.id.llForm).getLayoutParams().height);

        StickerGridAdapter gridAdapter = new StickerGridAdapter(activity, drawables, 90);
        // A null convertView makes the adapter inflate a new cell.
        View cell = gridAdapter.getView(1, null, parent);
        assertEquals(90, cell.findViewById(R.id.llForm).getLayoutParams().width);
        assertEquals(90, cell.findViewById(R.id.llForm).getLayoutParams().height);
    }

    @Test
    public void selectVideoAdapterShowsNameWithoutMp4AndDuration() {
        // 3725000 ms is 3725 s, which is one hour, two minutes and five seconds, hence 1:02:05.
        VideoEntity video = new VideoEntity("trip.mp4", "/sdcard/trip.mp4", 3725000);
        View cell = new SelectVideoAdapter(activity, Collections.singletonList(video), 120).getView(0, null, parent);
        assertEquals("trip", ((TextView) cell.findViewById(R.id.tv_video_name)).getText().toString());
        assertEquals("1:02:05", ((TextView) cell.findViewById(R.id.tv_video_duration)).getText().toString());
        assertEquals(120, cell.findViewById(R.id.rlMainVideoView).getLayoutParams().width);
    }
}
