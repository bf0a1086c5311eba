/*
 * Process-wide holder for the ads list. The splash screen stores it here and later screens read
 * it; it stays null until set, and also after a failed parse.
 */
package com.SolteTor.VinaVideo.EditorVideo;

import android.app.Application;

import com.moviemaker.mylibs.json.AdsObject;

import java.util.List;

/**
 * Holds the ads list that the splash screen loads, for the rest of the app.
 */
public class MyApplication extends Application {
    private List<AdsObject> adsList;

    public List<AdsObject> getAdsList() {
        return adsList;
    }

    public void setAdsList(List<AdsObject> adsList) {
        this.adsList = adsList;
    }
}
