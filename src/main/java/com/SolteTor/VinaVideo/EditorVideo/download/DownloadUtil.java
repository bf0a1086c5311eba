/*
 * Loads the list of downloadable effects or frames, chosen by isEffect, and passes it to an
 * IDownloadList. When online, RequestEffectTask fetches the matching JSON URL, caches the raw text
 * under keyData and parses it with EffectReader. When offline, addEffectLocal parses the cached
 * text instead. The listener is called only when a non-null list is obtained; with no cache and no
 * usable fetch it is never called.
 */
package com.SolteTor.VinaVideo.EditorVideo.download;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.SolteTor.VinaVideo.EditorVideo.ultil.ResourceUltil;
import com.moviemaker.mylibs.ConfigLibs;
import com.moviemaker.mylibs.MySharedPreferences;
import com.moviemaker.mylibs.json.GetJSONObject;
import com.moviemaker.mylibs.util.CheckNetworkConnection;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadUtil {
    private String TAG = DownloadUtil.class.getSimpleName();
    private MySharedPreferences mySharedPreferences;
    private String keyDataEffects = "data_Efffect";
    private String keyDataFrames = "data_Frames";
    /**
     * Set in the constructor to the effects or frames key before any task starts, so the cache
     * write and the cache read use the same entry.
     */
    private String keyData = "";
    private List<EffectModel> listData = new ArrayList<>();
    private IDownloadList mIDownloadList;

    public DownloadUtil(Activity activity, MySharedPreferences sharedPreferences
            , IDownloadList mlistener, boolean isEffect) {
        this.mySharedPreferences = sharedPreferences;
        this.mIDownloadList = mlistener;
        boolean isInternet = CheckNetworkConnection.isConnectionAvailable(activity);
        if (isEffect) {
            keyData = keyDataEffects;
        } else {
            keyData = keyDataFrames;
        }
        // With a connection, the task picks the effects or frames URL; without one, only the cache
        // is used.
        if (isInternet) {
            if(isEffect) {
                RequestEffectTask mRequestAuto = new RequestEffectTask(activity);
                mRequestAuto.execute(ConfigLibs.json_effect);
            }else{
                RequestEffectTask mRequestAuto = new RequestEffectTask(activity);
                mRequestAuto.execute(ResourceUltil.json_frames);
            }
        } else {
            addEffectLocal();
        }
    }

    /**
     * An empty cache or unparsable text returns without calling the listener. Entries are appended
     * to listData, so each call adds to what is already held there.
     */
    private void addEffectLocal() {
        String data = mySharedPreferences.get(keyData, "");
        if (data.length() != 0) {
            List<EffectModel> cachedList = jsonObjectToEffects(data);
            if (cachedList != null) {
                listData.addAll(cachedList);
                mIDownloadList.onDownLoadDone(listData);
            }
        }
    }


    private class RequestEffectTask extends AsyncTask<String, Void, List<EffectModel>> {
        Throwable error;
        private final WeakReference<Activity> activityWeakRef;

        public RequestEffectTask(Activity activity) {
            this.activityWeakRef = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Returns null on any fetch or parse failure. On success the raw JSON has already been
         * stored under keyData, so a later addEffectLocal reads this fresh copy.
         */
        @Override
        protected List<EffectModel> doInBackground(String... urls) {
            List<EffectModel> models = null;
            try {
                JSONObject jsonObject = getJsonObject(urls[0]);
                if (jsonObject != null) {
                    // Caching happens before parsing, so text that EffectReader rejects still
                    // replaces the cached copy.
                    mySharedPreferences.put(keyData, jsonObject.toString());
                    models = EffectReader.getHome(jsonObject);
                } else {
                    Log.e(TAG, "doInBackground :jsonObject = null");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return models;
        }

        public JSONObject getJsonObject(String url) {
            JSONObject jsonObject = null;
            try {
                jsonObject = GetJSONObject.getJSONObject(url);
            } catch (Exception e) {
                Log.e(TAG, "" + e.getMessage());
            }
            return jsonObject;
        }

        @Override
        protected void onPostExecute(List<EffectModel> result) {
            super.onPostExecute(result);
            // Does nothing once the activity is finishing, so the listener is not called.
            if (activityWeakRef.get().isFinishing()) return;
            if (error != null && error instanceof IOException) {
                addEffectLocal();
            } else if (error != null) {
                addEffectLocal();
            } else if (result != null) {

                // A non-null result is appended and delivered only when listData already holds
                // entries. Otherwise the list is rebuilt from the shared-preferences entry under
                // keyData.
                if (listData.size() != 0) {
                    listData.addAll(result);
                    mIDownloadList.onDownLoadDone(listData);
                } else {
                    addEffectLocal();
                }
            } else {
                addEffectLocal();
            }
        }
    }

    /**
     * Returns null on JSONException; addEffectLocal checks for that before using the list.
     */
    private List<EffectModel> jsonObjectToEffects(String strJsonObject) {
        List<EffectModel> home = null;
        try {
            JSONObject mJsonObject = new JSONObject(strJsonObject);
            home = EffectReader.getHome(mJsonObject);
        } catch (JSONException e) {
            Log.e(TAG, "JSONException jsonObjectToEffects");
        }
        return home;
    }

}
