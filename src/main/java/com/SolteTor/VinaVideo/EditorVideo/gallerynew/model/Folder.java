package com.SolteTor.VinaVideo.EditorVideo.gallerynew.model;

/**
 * A folder of images, as the gallery contracts pass it.
 */
public class Folder {
}
