/*
 * Robolectric tests that drive the screens through real clicks: the menu buttons, the grid's
 * delete mode and reordering, asynchronous image loading, choosing an effect, and sharing and
 * deleting a saved video. Files go into the app's folders on emulated storage before each screen
 * is built, since every screen reads its folder in onCreate. Waits.idleUntil lets background loads
 * finish while the main looper advances.
 */
package com.SolteTor.VinaVideo.EditorVideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.SolteTor.VinaVideo.EditorVideo.Waits.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.SolteTor.VinaVideo.EditorVideo.activities.MenuActivity;
import com.SolteTor.VinaVideo.EditorVideo.dragdrop.DynamicPreviewAdapter;
import com.SolteTor.VinaVideo.EditorVideo.ultil.Config;
import com.SolteTor.VinaVideo.EditorVideo.ultil.FileUtil;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void menuOpensCreateAndMyStudio() {
        // setup runs create, start and resume, so the buttons exist and have their listeners.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.btnCreate).performClick();
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // My Studio start.
        assertEquals(SortAndEditActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.btnMyStudio).performClick();
        assertEquals(StudioVideoActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    private SortAndEditActivity sortThreeImages() throws Exception {
        // Files are made in reverse order, so the grid's order must come from sorting, not from
        // creation order.
        for (int i = 2; i >= 0; i--) {
            // Empty files are enough here, since these tests look only at paths, labels and marks.
            assertTrue(new File(FileUtil.getImageInput(), "." + i + ".jpg").createNewFile());
        }
        return Robolectric.buildActivity(SortAndEditActivity.class).setup().get();
    }

    private static String label(GridView grid, int position) {
        // Inflates a fresh cell for the position and reads its number label as the grid would show
        // it.
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.posImage)).getText().toString();
    }

    @Test
    public void deleteModeRemovesAnImageAndRenumbers() throws Exception {
        SortAndEditActivity activity = sortThreeImages();
        GridView grid = activity.findViewById(R.id.gridImages);
        assertEquals(3, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(1, null, grid);
        // Outside delete mode the delete mark is hidden.
        assertEquals(View.GONE, cell.findViewById(R.id.imgeDelDrop).getVisibility());

        activity.findViewById(R.id.btnDelete).performClick();
        // The click toggled delete mode and refreshed, so a newly built cell shows the mark.
        cell = grid.getAdapter().getView(1, null, grid);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.imgeDelDrop).getVisibility());
        // Deletes position 1, the .1.jpg image.
        cell.findViewById(R.id.imgeDelDrop).performClick();

        assertEquals(2, grid.getAdapter().getCount());
        // With .1.jpg gone, position 1 holds .2.jpg and is labelled 2, so labels follow position
        // counting from 1, not the file name.
        assertTrue(((String) grid.getAdapter().getItem(1)).endsWith(".2.jpg"));
        assertEquals("2", label(grid, 1));

        activity.findViewById(R.id.btnNext).performClick();
        assertEquals(VideoMakerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reorderMovesTheItemThatTheGridShows() throws Exception {
        SortAndEditActivity activity = sortThreeImages();
        GridView grid = activity.findViewById(R.id.gridImages);
        DynamicPreviewAdapter adapter = (DynamicPreviewAdapter) grid.getAdapter();
        assertEquals(3, adapter.getColumnCount());
        // With three items, positions 0 to 2 may move and 3 is past the end.
        assertTrue(adapter.canReorder(2));
        assertFalse(adapter.canReorder(3));

        // Moving 2 to 0 turns [.0, .1, .2] into [.2, .0, .1]. Both the adapter's path list and
        // getItem see the change, so they read one list.
        adapter.reorderItems(0, 2);
        assertTrue(adapter.getPathList().get(0).endsWith(".2.jpg"));
        assertTrue(((String) adapter.getItem(2)).endsWith(".1.jpg"));
    }

    @Test
    public void aReboundCellKeepsItsOwnImageWhenAnEarlierLoadFinishes() throws Exception {
        File input = new File(FileUtil.getImageInput());
        // A real PNG is needed so the decode succeeds and the cell gets a BitmapDrawable.
        File png = new File("src/main/res/drawable/effect_1.png");
        Files.copy(png.toPath(), new File(input, "1.png").toPath());
        SortAndEditActivity activity = Robolectric.buildActivity(SortAndEditActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridImages);
        DynamicPreviewAdapter adapter = (DynamicPreviewAdapter) grid.getAdapter();
        View cell = adapter.getView(0, null, grid);
        final ImageView image = cell.findViewById(R.id.item_img);
        // Waits for the background decode to reach the view.
        idleUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        final Bitmap first = ((BitmapDrawable) image.getDrawable()).getBitmap();

        // The cell is scrolled to an image not loaded yet, then back to the first before that load ends.
        Files.copy(png.toPath(), new File(input, "2.png").toPath());
        adapter.getPathList().add(new File(input, "2.png").getPath());
        // Rebinds the same cell to position 1 and at once back to 0, so the load for 2.png is
        // started and then overtaken.
        adapter.getView(1, cell, grid);
        adapter.getView(0, cell, grid);
        // idleUntil never fails; if the cell ignores the late load, this waits out all rounds.
        // assertSame then requires the very first bitmap, neither the one for 2.png nor a fresh
        // decode.
        idleUntil(() -> ((BitmapDrawable) image.getDrawable()).getBitmap() != first);
        assertSame(first, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    @Test
    public void tappingAnEffectSetsTheOverlayAndNoneClearsIt() throws Exception {
        final VideoMakerActivity activity = Robolectric.buildActivity(VideoMakerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.listEffect);
        final ImageView overlay = activity.findViewById(R.id.imgOverlay);
        // Three items: the none icon and two effects.
        assertEquals(3, list.getAdapter().getItemCount());

        // Tapping position 2 copies the effect_2 asset into the effect folder as a hidden temp
        // file and shows it over the preview. The overlay appears asynchronously, hence the wait.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        idleUntil(() -> overlay.getDrawable() != null);
        File tmp = new File(FileUtil.getEffectFolder(), "." + Config.NAME_FILE_TMP);
        // The temp file must match the asset byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("src/main/assets/theme/effect_2.png").toPath()),
                Files.readAllBytes(tmp.toPath()));
        assertNotNull(overlay.getDrawable());

        // Position 0 clears the overlay at once, with no wait.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(overlay.getDrawable());
    }

    /** Opens the overflow menu of the first video and picks the item at index. */
    private static void pickFromOverflow(StudioVideoActivity activity, int index) {
        RecyclerView list = activity.findViewById(R.id.listVideo);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.overflow).performClick();
        // Idling lets the popup window appear before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The popup's content is a ListView of menu entries; the test uses index 0 as share and 1
        // as delete.
        ListView items = (ListView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        // performItemClick runs the same listener a tap on the entry would.
        items.performItemClick(items.getChildAt(index), index, items.getItemIdAtPosition(index));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void studioSharesAVideoAndDeletingTheLastShowsNoVideo() throws Exception {
        File video = new File(FileUtil.getMyStudio(), "holiday.mp4");
        // An empty .mp4 file, whose metadata cannot be read, so the screen lists it with a
        // duration of 0.
        assertTrue(video.createNewFile());
        StudioVideoActivity activity = Robolectric.buildActivity(StudioVideoActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.listVideo);
        // The title drops the .mp4 extension.
        assertEquals("holiday", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText());

        pickFromOverflow(activity, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started intent is the chooser, with the send intent nested in it as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The content scheme shows the file went out through FileProvider rather than as a file
        // path.
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith("holiday.mp4"));

        pickFromOverflow(activity, 1);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Confirms the delete dialog; idling then runs the deletion and the screen update.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(video.exists());
        // Deleting the last video must switch the screen to the no-video text.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoVideo).getVisibility());
    }
}
