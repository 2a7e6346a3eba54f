/*
 * Plain holder of one song's title, save file name and URL.
 */
package com.welvotec.demo.music.model;

/**
 * One song of the music list: its title, the file name it is saved under and its URL.
 */
public class MusicTrack {
    public String title;
    public String fileName;
    public String url;
}
