package com.SolteTor.VinaVideo.EditorVideo.download;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a JSON object with a "data" array into EffectModel objects, one per element in array
 * order. A missing key or wrong type in any element throws JSONException and discards the whole
 * list; an empty array yields an empty list.
 */
public class EffectReader {
    public static List<EffectModel> getHome(JSONObject jsonObject) throws JSONException {
        List<EffectModel> effectList = new ArrayList<>();
        JSONArray jsonArray = jsonObject.getJSONArray(EffectModel.KEY_DATA);
        for (int i = 0; i < jsonArray.length(); i++) {
            EffectModel effect = new EffectModel();
            JSONObject effectObj = jsonArray.getJSONObject(i);
            effect.setId(effectObj.getInt(EffectModel.KEY_ID));
            effect.setThumbnail(effectObj.getString(EffectModel.KEY_THUMB));
            effect.setUrl_video(effectObj.getString(EffectModel.KEY_VIDEOURL));
            effectList.add(effect);
        }
        return effectList;
    }
}
