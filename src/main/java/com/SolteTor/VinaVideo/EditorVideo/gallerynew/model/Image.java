package com.SolteTor.VinaVideo.EditorVideo.gallerynew.model;

/**
 * One image, as the gallery contracts pass it.
 */
public class Image {
}
