/*
 * Drives one MediaPlayer through prepare, start, pause, replay and release, keeping a status field
 * that every command and getter checks first. prepare builds a fresh player whose listeners move
 * the status and post what-only messages to the caller's handler, while a main-looper ticker
 * repeats the progress message during playback. The caller must wait for MSG_PREPARED before
 * calling start, because start is ignored while status is -1. The display surface is attached
 * either by prepare, if it is already valid, or later through setDisplay.
 */
package com.app.boogoo.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Plays a replay video (PlayActivity) with android.media.MediaPlayer into a SurfaceView and tells
 * the activity's handler what happens: 1 ready (prepared), 2 finished, 4 progress tick (each
 * second while playing), 6 started, 8 paused.
 * Status: -1 not ready (before prepare, after an error or release), 0 ready or paused, 1 playing,
 * 2 finished.
 */
public class VideoPlayer {
    public static final int STATUS_NOT_READY = -1;
    public static final int STATUS_PAUSED = 0;
    public static final int STATUS_PLAYING = 1;
    public static final int STATUS_COMPLETED = 2;

    public static final int MSG_PREPARED = 1;
    public static final int MSG_COMPLETED = 2;
    public static final int MSG_PROGRESS = 4;
    public static final int MSG_STARTED = 6;
    public static final int MSG_PAUSED = 8;

    private Context context;
    private SurfaceView surfaceView;
    private Handler handler;
    private String url;
    private MediaPlayer mediaPlayer;
    private int status = STATUS_NOT_READY;
    /**
     * This timer on the main looper is kept apart from the caller's handler, so removeCallbacks
     * cancels only the tick chain.
     */
    private final Handler ticker = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The chain ends itself once status leaves playing, even if no removeCallbacks ran.
            if (status == STATUS_PLAYING) {
                handler.sendEmptyMessage(MSG_PROGRESS);
                ticker.postDelayed(this, 1000);
            }
        }
    };

    public VideoPlayer(Context context, SurfaceView surfaceView, Handler handler, String url) {
        this.context = context;
        this.surfaceView = surfaceView;
        this.handler = handler;
        this.url = url;
    }

    /** Opens the video; MSG_PREPARED follows when it can play. */
    public void prepare() {
        // Releasing first means that calling prepare twice never leaves an older player or tick
        // chain running.
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                status = STATUS_PAUSED;
                handler.sendEmptyMessage(MSG_PREPARED);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                status = STATUS_COMPLETED;
                ticker.removeCallbacks(tick);
                handler.sendEmptyMessage(MSG_COMPLETED);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener, and no message reaches the handler.
                status = STATUS_NOT_READY;
                ticker.removeCallbacks(tick);
                return true;
            }
        });
        try {
            SurfaceHolder holder = surfaceView == null ? null : surfaceView.getHolder();
            // An invalid surface is skipped here, and VideoSurfaceCallback attaches it once it is
            // created.
            if (holder != null && holder.getSurface() != null && holder.getSurface().isValid()) {
                mediaPlayer.setDisplay(holder);
            }
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // The player object stays non-null here, but status -1 blocks start, pause and seekTo
            // until prepare runs again.
            status = STATUS_NOT_READY;
        }
    }

    void setDisplay(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setDisplay(holder);
            } catch (RuntimeException e) {
                // the surface is gone
            }
        }
    }

    public void start() {
        // Starting is allowed from ready or paused (status 0) and from finished (status 2), not
        // only after a pause.
        if (mediaPlayer == null || status == STATUS_NOT_READY) {
            return;
        }
        mediaPlayer.start();
        status = STATUS_PLAYING;
        handler.sendEmptyMessage(MSG_STARTED);
        // Removing before posting keeps a single tick chain when start is called while already
        // playing; the first tick is sent at once and then every 1000 ms.
        ticker.removeCallbacks(tick);
        ticker.post(tick);
    }

    public void pause() {
        if (mediaPlayer == null || status != STATUS_PLAYING) {
            return;
        }
        mediaPlayer.pause();
        status = STATUS_PAUSED;
        ticker.removeCallbacks(tick);
        handler.sendEmptyMessage(MSG_PAUSED);
    }

    /** Plays again from the start. */
    public void replay() {
        if (mediaPlayer == null || status == STATUS_NOT_READY) {
            // From the not-ready state this only re-prepares, and playback waits for the caller to
            // call start after MSG_PREPARED.
            prepare();
            return;
        }
        mediaPlayer.seekTo(0);
        start();
    }

    public void seekTo(int position) {
        if (mediaPlayer != null && status != STATUS_NOT_READY) {
            mediaPlayer.seekTo(position);
        }
    }

    public int getCurrentPosition() {
        return mediaPlayer == null || status == STATUS_NOT_READY ? 0 : mediaPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return mediaPlayer == null || status == STATUS_NOT_READY ? 0 : mediaPlayer.getDuration();
    }

    public int getStatus() {
        return status;
    }

    public void release() {
        ticker.removeCallbacks(tick);
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (RuntimeException ignored) {
            }
            mediaPlayer = null;
        }
        status = STATUS_NOT_READY;
    }
}
