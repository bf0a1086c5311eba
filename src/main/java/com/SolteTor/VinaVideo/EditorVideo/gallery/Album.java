/*
 * Album record; the two id lists start empty, and gridItems stays null until assigned.
 */
package com.SolteTor.VinaVideo.EditorVideo.gallery;

import java.util.ArrayList;
import java.util.List;

public class Album {
    public String name;
    public String id;
    public List<Integer> imageIdList = new ArrayList<>();
    public List<Integer> orientationList = new ArrayList<>();
    public int imageIdForThumb;
    public List<GridViewItem> gridItems;
    public int ID;
}
