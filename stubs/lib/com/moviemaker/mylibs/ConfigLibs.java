/*
 * Stand-in for the maker's library com.moviemaker.mylibs (not served): ConfigLibs, with the members
 * the app calls. Every content-server URL is built from one setting, the system property
 * "content.server" (a base URL ending in "/"), which defaults to this machine.
 */
package com.moviemaker.mylibs;

import android.content.Context;

import java.util.Random;

public class ConfigLibs {
    public static final String KEY_SERVER = "content.server";
    public static final String linkPlay = "https://play.google.com/store/apps/details?id=";
    public static String server;
    public static String urlAds;
    public static String json_effect;
    public static String video_effect;
    private static final Random RANDOM = new Random();

    static {
        load();
    }

    /** Reads the server setting again, so a changed setting takes effect on the next start. */
    public static void init(Context context) {
        load();
    }

    private static void load() {
        server = System.getProperty(KEY_SERVER, "http://127.0.0.1:8080/");
        urlAds = server + "ads.json";
        json_effect = server + "effect/list.json";
        video_effect = server + "effect/";
    }

    /** A random value from min to max, both included. */
    public static int getRandomIndex(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
