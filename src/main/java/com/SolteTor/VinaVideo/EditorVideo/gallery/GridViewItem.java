package com.SolteTor.VinaVideo.EditorVideo.gallery;

/**
 * One cell of an album's grid.
 */
public class GridViewItem {
}
