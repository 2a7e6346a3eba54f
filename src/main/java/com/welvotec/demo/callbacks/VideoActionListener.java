package com.welvotec.demo.callbacks;

import android.widget.TextView;

/**
 * Reports what a music row asks for, each identified by the song's file name: use the downloaded
 * song, download it, or play it.
 */
public interface VideoActionListener {
    void onSongUsed(final String name);
    void onSongDownload(String url, String name,
                       TextView useLabel);
    void onSongPlay(String name);
}
