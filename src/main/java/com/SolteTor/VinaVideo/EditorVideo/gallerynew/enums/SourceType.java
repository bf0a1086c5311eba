/*
 * Three constants naming source kinds: Gallery, Photo and Video.
 */
package com.SolteTor.VinaVideo.EditorVideo.gallerynew.enums;

public enum SourceType {
	Gallery, Photo, Video
}
