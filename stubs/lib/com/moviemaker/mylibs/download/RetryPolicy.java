/*
 * Stand-in for the maker's library com.moviemaker.mylibs (not served): part of a small downloader
 * that fetches files over HTTP on a background thread and reports to its listener on the main thread.
 */
package com.moviemaker.mylibs.download;

public interface RetryPolicy {
    /** Connect and read timeout of the current attempt, in milliseconds. */
    int getCurrentTimeout();

    /** Prepares the next attempt; false when no attempt is left. */
    boolean retry();
}
