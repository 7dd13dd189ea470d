package com.pili.pldroid.player.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;

/**
 * Plain stand-in for the PLDroid player's PLVideoTextureView (qiniu/push/VideoPlayerController,
 * activity/ChatRoomActivity). No stream is played and nothing is drawn: start() after a new
 * setVideoPath reports "prepared" on the main thread and hides the buffering indicator, and the
 * position only moves by seekTo.
 */
public class PLVideoTextureView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PLMediaPlayer player = new PLMediaPlayer();
    private AVOptions options;
    private String videoPath;
    private boolean prepared;
    private boolean mirror;
    private int aspectRatio;
    private View bufferingIndicator;
    private PLMediaPlayer.OnCompletionListener onCompletionListener;
    private PLMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    private PLMediaPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private PLMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener;
    private PLMediaPlayer.OnPreparedListener onPreparedListener;
    private PLMediaPlayer.OnInfoListener onInfoListener;
    private PLMediaPlayer.OnErrorListener onErrorListener;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    public void setOnCompletionListener(PLMediaPlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnBufferingUpdateListener(PLMediaPlayer.OnBufferingUpdateListener l) {
        onBufferingUpdateListener = l;
    }

    public void setOnSeekCompleteListener(PLMediaPlayer.OnSeekCompleteListener l) {
        onSeekCompleteListener = l;
    }

    public void setOnVideoSizeChangedListener(PLMediaPlayer.OnVideoSizeChangedListener l) {
        onVideoSizeChangedListener = l;
    }

    public void setOnPreparedListener(PLMediaPlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnInfoListener(PLMediaPlayer.OnInfoListener l) {
        onInfoListener = l;
    }

    public void setOnErrorListener(PLMediaPlayer.OnErrorListener l) {
        onErrorListener = l;
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setDisplayAspectRatio(int ratio) {
        aspectRatio = ratio;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setVideoPath(String path) {
        videoPath = path;
        prepared = false;
        player.setCurrentPosition(0);
    }

    public void start() {
        if (!prepared && videoPath != null) {
            prepared = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (bufferingIndicator != null) {
                        bufferingIndicator.setVisibility(View.GONE);
                    }
                    if (onPreparedListener != null) {
                        onPreparedListener.onPrepared(player);
                    }
                }
            });
        }
    }

    public void pause() {
    }

    public void stopPlayback() {
        prepared = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void seekTo(long position) {
        player.setCurrentPosition(position);
        if (onSeekCompleteListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onSeekCompleteListener != null) {
                        onSeekCompleteListener.onSeekComplete(player);
                    }
                }
            });
        }
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public int getBufferPercentage() {
        return 0;
    }
}
