/*
 * Attaches the SurfaceView's surface to the player when it is created and detaches it when it is
 * destroyed, so playback never targets a dead surface.
 */
package com.app.boogoo.player;

import android.view.SurfaceHolder;

/**
 * Hands the player's SurfaceView surface to the VideoPlayer while it exists.
 */
public class VideoSurfaceCallback implements SurfaceHolder.Callback {
    private VideoPlayer player;

    public VideoSurfaceCallback(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The player ignores this until prepare has built a MediaPlayer.
        player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        player.setDisplay(null);
    }
}
