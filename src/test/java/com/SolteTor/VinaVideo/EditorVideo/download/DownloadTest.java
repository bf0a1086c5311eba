/*
 * Exercises the effect and frame downloads inside a Robolectric MenuActivity, against a local
 * content server started before each test. loadList builds a DownloadUtil whose listener stores
 * the reported list, then idles until that list arrives. download builds a DownloadEffect with a
 * ThinDownloadManager and a ProgressBar, idles until a path or "cancelled" comes back, then drains
 * the main looper. The reported and result fields carry callback values back to the tests and are
 * reset before every call. The tests check which preference key caches each kind of list, what
 * happens offline, where files are saved, and that a missing file cancels and removes any
 * leftover.
 */
package com.SolteTor.VinaVideo.EditorVideo.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.SolteTor.VinaVideo.EditorVideo.Waits.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ProgressBar;

import com.SolteTor.VinaVideo.EditorVideo.activities.MenuActivity;
import com.SolteTor.VinaVideo.EditorVideo.ultil.FileUtil;
import com.moviemaker.mylibs.MySharedPreferences;
import com.moviemaker.mylibs.download.ThinDownloadManager;

import contentserver.ContentServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private Activity activity;
    private MySharedPreferences preferences;
    /**
     * Set by the list listener and null until a call arrives; loadList clears it so a list from an
     * earlier call can't end the wait.
     */
    private List<EffectModel> reported;
    /**
     * The path passed to onCompleted, or the literal "cancelled" from onCancel; download clears it
     * before each start.
     */
    private String result;

    @Before
    public void setUp() throws Exception {
        // Starts the local server whose files under stubs/server/content back the lists and
        // downloads; the byte comparison on sparkle.png reads that same folder.
        ContentServer.start();
        activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Wraps the activity's default preferences, the same store handed to DownloadUtil, so the
        // assertions can read its cache keys directly.
        preferences = new MySharedPreferences(activity);
    }

    private void loadList(boolean isEffect) throws InterruptedException {
        reported = null;
        new DownloadUtil(activity, preferences, new IDownloadList() {
            @Override
            public void onDownLoadDone(List<EffectModel> listData) {
                reported = listData;
            }
        }, isEffect);
        // The offline test relies on this wait returning with reported still null when no callback
        // ever comes.
        idleUntil(() -> reported != null);
    }

    private void goOffline() {
        // A null active network makes any ConnectivityManager check see no connection, so lists
        // can only come from the cache.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void onlineListIsReportedAndCachedPerKind() throws Exception {
        loadList(true);
        // The effect list (isEffect true) starts with id 1 and is cached under data_Efffect; the
        // frames key must still be empty, which shows each kind has its own cache.
        assertEquals(1, reported.get(0).getId());
        assertEquals("sparkle.png", reported.get(0).getUrl_video());
        assertTrue(preferences.get("data_Efffect", "").contains("sparkle.png"));
        assertEquals("", preferences.get("data_Frames", ""));

        loadList(false);
        // The frames list starts with id 7 and goes under data_Frames only; the effect cache must
        // not pick up border.png.
        assertEquals(7, reported.get(0).getId());
        assertTrue(preferences.get("data_Frames", "").contains("border.png"));
        assertFalse(preferences.get("data_Efffect", "").contains("border.png"));
    }

    @Test
    public void offlineListComesFromThatKindsCacheAndNoCacheGivesNoCall() throws Exception {
        // Only the frames cache is seeded, with one entry of id 3, so the two kinds give different
        // results offline.
        preferences.put("data_Frames", "{\"data\":[{\"id\":3,\"thumbnail\":\"t\",\"url_video\":\"v\"}]}");
        goOffline();

        loadList(true);
        // With no effect cache and no network the listener is never called, so reported stays
        // null.
        assertNull(reported);
        loadList(false);
        assertEquals(3, reported.get(0).getId());
    }

    private ProgressBar download(String name, boolean isEffect) throws InterruptedException {
        result = null;
        // The horizontal style makes the bar determinate, so the values set on it are kept and can
        // be read back.
        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        new DownloadEffect(new ThinDownloadManager(), new IDownLoadPath() {
            @Override
            public void onCompleted(String path) {
                result = path;
            }

            @Override
            public void onCancel() {
                result = "cancelled";
            }
        }, name, progressBar, isEffect);
        idleUntil(() -> result != null);
        // Runs whatever is still queued on the main looper after the result arrives, so later
        // posts such as progress updates have reached the bar before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return progressBar;
    }

    @Test
    public void downloadSavesTheHiddenFileAndReportsItsPath() throws Exception {
        ProgressBar progressBar = download("sparkle.png", true);
        // An effect is saved in the effect folder under its name with a leading dot, which hides
        // it; the bar must end at 100 and the bytes must match the served file.
        assertEquals(FileUtil.getEffectFolder() + "/.sparkle.png", result);
        assertEquals(100, progressBar.getProgress());
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/content/effect/sparkle.png").toPath()),
                Files.readAllBytes(new File(result).toPath()));

        download("border.png", false);
        // Frames (isEffect false) go to the image-border folder with the same dot prefix.
        assertEquals(FileUtil.getImageBorder() + "/.border.png", result);
        assertTrue(new File(result).isFile());
    }

    @Test
    public void missingFileEndsInCancelWithNoFileLeft() throws Exception {
        File partial = new File(FileUtil.getEffectFolder() + "/.absent.png");
        // A leftover file with the hidden name is created first, so the test can show that the
        // failed download deletes it.
        assertTrue(partial.createNewFile());
        // absent.png is not on the server, so the request fails and onCancel is expected to run.
        download("absent.png", true);
        assertEquals("cancelled", result);
        assertFalse(partial.exists());
    }
}
