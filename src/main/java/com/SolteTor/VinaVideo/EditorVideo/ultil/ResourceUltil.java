/*
 * The frame addresses are built from the content server base once, when the class loads. The base
 * must end with a slash for these paths to join correctly.
 */
package com.SolteTor.VinaVideo.EditorVideo.ultil;

import com.moviemaker.mylibs.ConfigLibs;

/**
 * Addresses of the frame list and frame files, on the same content server as the effects.
 */
public class ResourceUltil {
    public static String json_frames = ConfigLibs.server + "frame/list.json";
    public static String video_frame = ConfigLibs.server + "frame/";
}
