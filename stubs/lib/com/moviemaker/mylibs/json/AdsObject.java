/*
 * Stand-in for the maker's library com.moviemaker.mylibs (not served): one entry of the ads list.
 * The KEY_ constants are the field names JsonReader reads.
 */
package com.moviemaker.mylibs.json;

public class AdsObject {
    public static final String KEY_DATA = "data";
    public static final String KEY_NAME = "name";
    public static final String KEY_ICON = "icon";
    public static final String KEY_LINK = "link";
    public final String name;
    public final String icon;
    public final String link;

    public AdsObject(String name, String icon, String link) {
        this.name = name;
        this.icon = icon;
        this.link = link;
    }
}
