/*
 * Tests the splash screen's paths: offline with no cache, an online fetch, falling back to the
 * cached ads text when the fetch fails or the device is offline, and a malformed cache. They also
 * cover its resume and registration handling. Every path must end by opening the menu and
 * finishing the splash. The parsed list reaches the app through MyApplication, and the raw text is
 * cached in shared preferences under data_AdsApp.
 */
package com.SolteTor.VinaVideo.EditorVideo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.SolteTor.VinaVideo.EditorVideo.Waits.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.SolteTor.VinaVideo.EditorVideo.MyApplication;
import com.SolteTor.VinaVideo.EditorVideo.R;
import com.moviemaker.mylibs.ConfigLibs;
import com.moviemaker.mylibs.MySharedPreferences;

import contentserver.ContentServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * One-entry ads JSON in the shape the splash parses, named so that a match proves the cache
     * was used.
     */
    private static final String CACHED = "{\"data\":[{\"name\":\"Cached\",\"icon\":\"i.png\",\"link\":\"com.example.cached\"}]}";
    private MyApplication application;
    private String server;

    @Before
    public void setUp() throws Exception {
        // start returns the server's base address, kept so a test that points elsewhere can
        // restore it.
        server = ContentServer.start();
        application = (MyApplication) RuntimeEnvironment.getApplication();
    }

    private void goOffline() {
        // A null active network makes the device look offline.
        shadowOf((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the splash until it has opened the next screen, which must be the menu. */
    private SplashActivity runSplash() throws InterruptedException {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The online fetch runs in the background, so the wait polls instead of stepping a fixed
        // time.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        // The splash must finish itself so that back does not return to it.
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void offlineWithEmptyCacheOpensMenuOneSecondLater() {
        goOffline();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // After 900 ms of looper time nothing has started, and the next 100 ms opens the menu, so
        // the offline path waits exactly one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // With nothing cached there is nothing to parse, so the list stays null.
        assertNull(application.getAdsList());
    }

    @Test
    public void onlineParsesCachesAndHandsOverTheAdsList() throws Exception {
        runSplash();

        // The served list has three entries, the first named Photo Collage, and the raw text is
        // cached as well.
        assertEquals(3, application.getAdsList().size());
        assertEquals("Photo Collage", application.getAdsList().get(0).name);
        assertTrue(new MySharedPreferences(application).get("data_AdsApp", "").contains("com.example.cutter"));
    }

    @Test
    public void offlineOrFailedFetchUsesTheCache() throws Exception {
        new MySharedPreferences(application).put("data_AdsApp", CACHED);
        // Pointing at a missing path makes the fetch fail while the device is still online.
        System.setProperty(ConfigLibs.KEY_SERVER, server + "missing/");
        try {
            runSplash();
        } finally {
            // finally restores the address and reinitialises, even when runSplash fails, so later
            // tests reach the server again.
            System.setProperty(ConfigLibs.KEY_SERVER, server);
            ConfigLibs.init(application);
        }
        assertEquals("Cached", application.getAdsList().get(0).name);

        // Resetting the list proves the second run sets it again from the cache.
        application.setAdsList(null);
        goOffline();
        runSplash();
        assertEquals("Cached", application.getAdsList().get(0).name);
    }

    @Test
    public void malformedCacheGivesNullListAndStillOpensMenu() throws Exception {
        // An unparseable cache must not stop the splash from opening the menu.
        new MySharedPreferences(application).put("data_AdsApp", "{not json");
        goOffline();
        runSplash();
        assertNull(application.getAdsList());
    }

    @Test
    public void resumeClearsNotificationsAndRegistrationSubscribesToNewApp() {
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posts a notification first so that clearing it on resume can be seen.
        manager.notify(1, new NotificationCompat.Builder(application, "news").setSmallIcon(R.drawable.ic_load).build());
        goOffline();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // setup includes resume, and by now the notification must be cancelled.
        assertEquals(0, shadowOf(manager).size());

        // The registrationComplete broadcast must make the splash subscribe to the new_app topic,
        // which shows as the first FirebaseMessaging log entry.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("registrationComplete"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("subscribed to topic new_app", ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg);
    }
}
