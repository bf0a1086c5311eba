/*
 * Stand-in for the maker's library com.moviemaker.mylibs (not served): reads the ads list, a "data"
 * array of objects with name, icon and link.
 */
package com.moviemaker.mylibs.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonReader {
    public static List<AdsObject> getHome(JSONObject jsonObject) throws JSONException {
        List<AdsObject> list = new ArrayList<>();
        JSONArray array = jsonObject.getJSONArray(AdsObject.KEY_DATA);
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            list.add(new AdsObject(item.getString(AdsObject.KEY_NAME), item.getString(AdsObject.KEY_ICON),
                    item.getString(AdsObject.KEY_LINK)));
        }
        return list;
    }
}
