/*
 * Holds a pattern's name, a thumbnail resource id and an array of image resource ids. The fields
 * are public and can also be changed through setters that return this for chaining.
 */
package com.SolteTor.VinaVideo.EditorVideo.edit.modern;

public class PatternModern {

    public String name;
    public int thumbnail;
    public int[] listimages;

    public PatternModern(String name, int thumbnail, int[] listimages) {
        this.name = name;
        this.thumbnail = thumbnail;
        this.listimages = listimages;
    }

    public int getThumbnail() {
        return thumbnail;
    }

    public PatternModern setThumbnail(int thumbnail) {
        this.thumbnail = thumbnail;
        return this;
    }

    public int[] getListimages() {
        return listimages;
    }

    public PatternModern setListimages(int[] listimages) {
        this.listimages = listimages;
        return this;
    }

    public String getName() {
        return name;
    }

    public PatternModern setName(String name) {
        this.name = name;
        return this;
    }
}
