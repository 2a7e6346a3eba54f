/*
 * Callback that receives a chosen Song; SongAdapter calls it when a song row is tapped.
 */
package com.welvotec.demo.callbacks;

import com.welvotec.demo.model.Song;

public interface OnSongSelectedListener {
    void onSongSelected(Song song);
}
