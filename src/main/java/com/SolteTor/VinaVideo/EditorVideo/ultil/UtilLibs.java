/*
 * Formats millisecond durations for display, always with Locale.US so the digits stay ASCII.
 */
package com.SolteTor.VinaVideo.EditorVideo.ultil;

import java.util.Locale;

public class UtilLibs {

    /** A duration in milliseconds as mm:ss, or h:mm:ss from one hour on. */
    public static String convertDuration(long millis) {
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            // e.g. 3725000 ms is 3725 s: 3725/3600 = 1 h, 3725/60%60 = 2 min and 3725%60 = 5 s,
            // giving 1:02:05.
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A duration in milliseconds as mm:ss.t, with tenths of a second. */
    public static String convertDurationMili(long millis) {
        // The tenths come from the hundreds digit of the milliseconds, e.g. 65432 ms gives
        // 01:05.4.
        return convertDuration(millis) + "." + (millis / 100 % 10);
    }
}
