/*
 * Shows the splash screen while the ad list loads, then opens MenuActivity. When online,
 * RequestAdsTask fetches JSON from ConfigLibs.urlAds in the background and caches the raw text in
 * shared preferences under keyData. When offline, or when the fetch yields nothing usable,
 * addAdsLocal rebuilds the list from that cache. Whichever way the list is loaded, it is handed to
 * MyApplication and startMainActivity switches screens after a one-second delay. A local broadcast
 * receiver is built in onCreate, registered in onResume and unregistered in onPause; it subscribes
 * to the "new_app" messaging topic once registration completes.
 */
package com.SolteTor.VinaVideo.EditorVideo.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.SolteTor.VinaVideo.EditorVideo.BaseAppCompat;
import com.SolteTor.VinaVideo.EditorVideo.MyApplication;
import com.SolteTor.VinaVideo.EditorVideo.R;
import com.SolteTor.VinaVideo.EditorVideo.notify.NotificationUtils;
import com.google.firebase.messaging.FirebaseMessaging;
import com.moviemaker.mylibs.ConfigLibs;
import com.moviemaker.mylibs.MySharedPreferences;
import com.moviemaker.mylibs.json.AdsObject;
import com.moviemaker.mylibs.json.GetJSONObject;
import com.moviemaker.mylibs.json.JsonReader;
import com.moviemaker.mylibs.progressview.GeometricProgressView;
import com.moviemaker.mylibs.util.CheckNetworkConnection;
import com.moviemaker.mylibs.util.Logger;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseAppCompat {
    private static final String TAG = SplashActivity.class.getSimpleName();
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private MyApplication application;
    private List<AdsObject> adsList = new ArrayList<>();
    private MySharedPreferences mySharedPreferences;
    /**
     * Shared-preferences key for the cached ads JSON; RequestAdsTask.doInBackground writes it and
     * addAdsLocal reads it.
     */
    private String keyData = "data_AdsApp";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ConfigLibs.init(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // This only builds the receiver; onResume registers it, so it must exist before onResume
        // runs.
        initNotify();
        application = (MyApplication) getApplicationContext();
        Logger.IS_SHOW_LOG = false;
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setStatusBarTranslucent(true);
        GeometricProgressView progressView1 = findViewById(R.id.progressView1);
        progressView1.setColor(ContextCompat.getColor(this, R.color.colorAccent));
        progressView1.setNumberOfAngles(5);
        // Picks one of two progress shapes; any value other than 1 selects KITE.
        int style = ConfigLibs.getRandomIndex(1, 2);
        if (style == 1) {
            progressView1.setType(GeometricProgressView.TYPE.TRIANGLE);
        } else {
            progressView1.setType(GeometricProgressView.TYPE.KITE);
        }
        mySharedPreferences = new MySharedPreferences(this);
        // Only the network check decides between fetching fresh ads and going straight to the
        // cache.
        boolean isInternet = CheckNetworkConnection.isConnectionAvailable(this);
        if (isInternet) {
            RequestAdsTask mRequestAuto = new RequestAdsTask(SplashActivity.this);
            mRequestAuto.execute(ConfigLibs.urlAds);
        } else {
            addAdsLocal();
        }
    }

    /**
     * The empty-string default means "no cache", and then the application list is left untouched.
     * A cached string that fails to parse makes jsonObjectToObjectAds return null, and that null
     * is passed to setAdsList. The main screen is started in every case.
     */
    private void addAdsLocal() {
        String data = mySharedPreferences.get(keyData, "");
        if (data.length() != 0) {
            adsList = jsonObjectToObjectAds(data);
            application.setAdsList(adsList);
        }
        startMainActivity();
    }

    /**
     * The Handler is created inside runOnUiThread, so the delayed callback runs on the main thread
     * no matter which thread called this. After 1000 ms MenuActivity starts and finish() takes the
     * splash off the back stack.
     */
    private void startMainActivity() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This method will be executed once the timer is over
                        // Start your app main activity
                        Intent intent = new Intent(SplashActivity.this, MenuActivity.class);
                        startActivity(intent);
                        // close this activity
                        finish();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Holds the activity only through a WeakReference so that onPostExecute can check it before
     * acting.
     */
    private class RequestAdsTask extends AsyncTask<String, Void, List<AdsObject>> {
        Throwable error;
        private final WeakReference<Activity> activityWeakRef;

        private RequestAdsTask(Activity context) {
            this.activityWeakRef = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Assigns the outer adsList field and returns it. If the fetch returns null or parsing
         * throws, the previous list is returned unchanged (initially empty), and onPostExecute
         * then falls back to the cache.
         */
        @Override
        protected List<AdsObject> doInBackground(String... urls) {
            try {
                JSONObject jsonObject = getJsonObject(urls[0]);
                if (jsonObject != null) {
                    // The cache is written before parsing, so JSON that downloads but fails
                    // JsonReader still replaces the stored copy.
                    mySharedPreferences.put(keyData, jsonObject.toString());
                    adsList = JsonReader.getHome(jsonObject);
                } else {
                    Logger.e(TAG, "doInBackground :jsonObject = null");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return adsList;
        }

        /**
         * Swallows any fetch exception and returns null, which doInBackground treats as "no data".
         */
        private JSONObject getJsonObject(String url) {
            JSONObject jsonObject = null;
            try {
                jsonObject = GetJSONObject.getJSONObject(url);
            } catch (Exception e) {
                Logger.e(TAG, "" + e.getMessage());
            }
            return jsonObject;
        }

        @Override
        protected void onPostExecute(List<AdsObject> result) {
            super.onPostExecute(result);
            // Skips all follow-up work, including opening MenuActivity, when the splash is already
            // finishing.
            if (activityWeakRef.get().isFinishing()) return;
            // Both error branches end in the cached list.
            if (error != null && error instanceof IOException) {
                Logger.e(TAG, "Lỗi Timeout");
                addAdsLocal();
            } else if (error != null) {
                Logger.e(TAG, "Lỗi Null erroe");
                addAdsLocal();
            } else {
                // Only a non-null, non-empty result is used directly. For example, an empty list
                // of size 0 takes the cache path just as null does.
                adsList = result;
                if (result != null) {
                    if (adsList.size() != 0) {
                        application.setAdsList(adsList);
                        startMainActivity();
                    } else {
                        Logger.e(TAG, "Lỗi không có ads");
                        addAdsLocal();
                    }
                } else {
                    Logger.e(TAG, "Lỗi result = null");
                    addAdsLocal();
                }
            }
        }
    }

    /**
     * Returns null when the stored text is not valid JSON or JsonReader throws JSONException.
     */
    private List<AdsObject> jsonObjectToObjectAds(String strJsonObject) {
        List<AdsObject> home = null;
        try {
            JSONObject mJsonObject = new JSONObject(strJsonObject);
            home = JsonReader.getHome(mJsonObject);
        } catch (JSONException e) {
            Logger.e(TAG, "JSONException jsonObjectToObjectAds");
        }
        return home;
    }

    private void initNotify() {
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // "registrationComplete" triggers the topic subscription. "pushNotification" only
                // reads the message extra.
                if (intent.getAction().equals("registrationComplete")) {
                    FirebaseMessaging.getInstance().subscribeToTopic("new_app");
                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received
                    String message = intent.getStringExtra("message");
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same receiver is registered once per action, and the single unregister call in
        // onPause removes both registrations.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));
        // clear the notification area when the app is opened
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }
}
