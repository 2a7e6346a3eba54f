package com.welvotec.demo.callbacks;

import android.widget.TextView;

/**
 * Reports video selection, actions and removals, each identified by a video id.
 */
public interface VideoActionListener {
    void onVideoSelected(final String videoId);
    void onVideoAction(String action, String videoId,
                       TextView txtResCount);
    void onVideoRemoved(String videoId);
}
