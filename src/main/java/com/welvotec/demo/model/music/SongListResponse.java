/*
 * Top level of the music list: just a list of Chip categories.
 */
package com.welvotec.demo.model.music;

import java.util.List;

/**
 * The music list: one Chip a category, each with its songs.
 */
public class SongListResponse {
    public List<Chip> songs;
}
