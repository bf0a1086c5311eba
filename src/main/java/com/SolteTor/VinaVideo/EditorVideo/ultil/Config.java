/*
 * Constants shared between the screens, such as the temp file name.
 */
package com.SolteTor.VinaVideo.EditorVideo.ultil;

public class Config {
    /** Name of the temp file that holds the chosen effect or frame. */
    public static final String NAME_FILE_TMP = "tmp.png";
}
