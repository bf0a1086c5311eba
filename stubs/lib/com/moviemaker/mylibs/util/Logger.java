/*
 * Stand-in for the maker's library com.moviemaker.mylibs (not served): error logging that
 * IS_SHOW_LOG switches on and off.
 */
package com.moviemaker.mylibs.util;

import android.util.Log;

public class Logger {
    public static boolean IS_SHOW_LOG = true;

    public static void e(String tag, String message) {
        if (IS_SHOW_LOG) {
            Log.e(tag, message);
        }
    }
}
