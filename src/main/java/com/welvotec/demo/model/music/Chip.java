/*
 * Plain holder of a category name, whether it is selected, and its MusicTrack list.
 */
package com.welvotec.demo.model.music;

import com.welvotec.demo.music.model.MusicTrack;

import java.util.List;

/**
 * A music category and its songs.
 */
public class Chip {
    public String name;
    public boolean selected;
    public List<MusicTrack> songs;
}
