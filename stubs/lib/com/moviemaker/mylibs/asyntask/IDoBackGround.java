/*
 * Stand-in for the maker's library com.moviemaker.mylibs (not served): work run off the main
 * thread, then completed on it.
 */
package com.moviemaker.mylibs.asyntask;

public interface IDoBackGround {
    void onDoBackGround(boolean isPause);

    void onCompleted();
}
