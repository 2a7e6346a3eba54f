/*
 * Plain mutable holder of a song's path, names and duration; nothing is filled in here.
 */
package com.welvotec.demo.model;

/**
 * A piece of music: a device MP3, or the slideshow's background.
 */
public class Song {
    public String path;
    public String title;
    public String displayName;
    public long duration;
}
