package com.SolteTor.VinaVideo.EditorVideo.download;

/**
 * Holds one downloadable item: an id, a thumbnail URL and a video URL. The KEY_ constants name the
 * JSON fields that EffectReader reads. Each setter returns this, so calls can be chained.
 */
public class EffectModel {
    public static final String KEY_ID = "id";
    public static final String KEY_VIDEOURL = "url_video";
    public static final String KEY_THUMB = "thumbnail";
    public static final String KEY_DATA = "data";
    private String thumbnail;
    private String url_video;
    private int id;

    /**
     * Leaves id at its default 0.
     */
    public EffectModel(String thumbnail, String url_video) {
        this.thumbnail = thumbnail;
        this.url_video = url_video;
    }

    public EffectModel() {

    }

    public int getId() {
        return id;
    }

    public EffectModel setId(int id) {
        this.id = id;
        return this;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public EffectModel setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
        return this;
    }

    public String getUrl_video() {
        return url_video;
    }

    public EffectModel setUrl_video(String url_video) {
        this.url_video = url_video;
        return this;
    }
}
