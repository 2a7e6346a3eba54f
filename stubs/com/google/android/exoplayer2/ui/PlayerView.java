// Stand-in for ExoPlayer's PlayerView: a FrameLayout holding a SurfaceView that shows the player's video.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import d.f.b.b.f0;
import d.f.b.b.y;

/**
 * Only a surface, with no playback controls, unlike ExoPlayer's view, which shows a controller by
 * default.
 */
public class PlayerView extends FrameLayout {
    private final SurfaceView surfaceView;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(y player) {
        if (player instanceof f0) ((f0) player).setVideoSurfaceHolder(surfaceView.getHolder());
    }
}
