/*
 * Drives a PLVideoTextureView through playback, automatic reconnection and progress reporting.
 * start stores its arguments, keeps the screen on, shows the loading view, and configures and
 * starts the player. Player events then flow through the listeners below to the optional
 * PlaybackCallback. Errors with a listed code queue message 1 on a main-thread handler, which
 * reloads the path a second later. Preparation starts a message-2 loop that reports the position
 * about once a second. release clears every pending message and stops playback.
 */
package com.app.boogoo.qiniu.push;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import com.app.boogoo.qiniu.MediaController;
import com.app.boogoo.qiniu.PlayerUtils;
import com.app.libcommon.log.Logger;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * 视频播放的 Controller
 */
public class VideoPlayerController {

    private PLVideoTextureView videoView;

    private Activity activity;

    private View loadingView;

    private String videoPath;

    private PlaybackCallback callback;

    private SeekBar seekBar;

    /**
     * Last duration read by updateProgress, in ms. It is 0 until the first update and turns a
     * seek-bar value into a position.
     */
    private long duration;

    private int aspectRatio = 2;

    private int hardwareDecode = 0;

    private int liveStreaming = 0;

    private boolean paused = true;

    private int state = 0;

    /**
     * Position saved on each buffering update; on-demand retries seek back to it.
     */
    private long lastPosition = 0;

    private Toast toast = null;


    /**
     * 开始播放视频,如果liveStreaming是1,表示直播
     *
     * @param videoPath     视频路径
     * @param loadingView   视频加载中的view
     * @param videoView     播放视频的view
     * @param liveStreaming 是否是直播 0 点播 1直播
     * @param hardwareDecode 是否硬解
     */
    public void start(Activity activity, PLVideoTextureView videoView,
                      int hardwareDecode, int liveStreaming, String videoPath, View loadingView) {
        // pause, resume, release and the other controls all use the view stored here, so start has
        // to run first.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.videoView = videoView;
        this.hardwareDecode = hardwareDecode;
        this.liveStreaming = liveStreaming;
        this.activity = activity;
        this.videoPath = videoPath;
        this.loadingView = loadingView;
        if (null != this.loadingView) {
            this.loadingView.setVisibility(View.VISIBLE);
        }
        // configurePlayer reads the fields assigned just above, so it runs last.
        configurePlayer();
    }

    private void configurePlayer() {
        // All options are applied to the view before setVideoPath and start below. hardwareDecode
        // and liveStreaming pass through unchanged.
        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("get-av-frame-timeout", 10 * 1000);
        options.setInteger("start-on-prepared", 0);
        options.setInteger("mediacodec", hardwareDecode);
        options.setInteger("live-streaming", liveStreaming);
        // Only live mode (value 1) adds delay-optimization.
        if (liveStreaming == 1) {
            options.setInteger("delay-optimization", 1);
        }
        videoView.setAVOptions(options);

        new MediaController(activity, false, liveStreaming == 1);
        videoView.setOnCompletionListener(completionListener);
        videoView.setOnBufferingUpdateListener(bufferingListener);
        videoView.setOnSeekCompleteListener(seekCompleteListener);
        videoView.setOnVideoSizeChangedListener(videoSizeListener);
        videoView.setOnPreparedListener(preparedListener);
        videoView.setOnInfoListener(infoListener);
        videoView.setOnErrorListener(errorListener);

        if (loadingView != null) {
            videoView.setBufferingIndicator(loadingView);
        }

        videoView.setDisplayAspectRatio(aspectRatio);
        videoView.setVideoPath(videoPath);
        videoView.setMirror(false);
        videoView.start();
    }


    private PLMediaPlayer.OnErrorListener errorListener = new PLMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(PLMediaPlayer plMediaPlayer, int errorCode) {
            Logger.log("------errorCode------->" + errorCode);
            // Only the five codes below lead to a retry. Any other code is reported once through
            // onError2, and playback is not restarted.
            boolean isNeedReconnect = false;
            // error codes after which playback is retried
            switch (errorCode) {
                case -2002:
                    isNeedReconnect = true;
                    break;
                case -2001:
                    isNeedReconnect = true;
                    break;
                case -110:
                    isNeedReconnect = true;
                    break;
                case -11:
                    isNeedReconnect = true;
                    break;
                case -5:
                    isNeedReconnect = true;
                    break;
                default:
                    break;
            }
            if (isNeedReconnect) {
                scheduleRetry();
            } else {
                if (null != callback) {
                    callback.onError2();
                }
            }
            return true;
        }
    };

    private PLMediaPlayer.OnCompletionListener completionListener = new PLMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(PLMediaPlayer plMediaPlayer) {
            if (null != callback) {
                callback.onCompletion2(plMediaPlayer);
            }

        }
    };

    private PLMediaPlayer.OnBufferingUpdateListener bufferingListener = new PLMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(PLMediaPlayer plMediaPlayer, int i) {
            // Records the position each time buffering progresses, giving the handler a resume
            // point after a reconnect.
            lastPosition = plMediaPlayer.getCurrentPosition();
        }
    };

    private PLMediaPlayer.OnSeekCompleteListener seekCompleteListener = new PLMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(PLMediaPlayer plMediaPlayer) {

        }
    };

    private PLMediaPlayer.OnVideoSizeChangedListener videoSizeListener = new PLMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(PLMediaPlayer plMediaPlayer, int i, int i1) {

        }
    };

    private PLMediaPlayer.OnPreparedListener preparedListener = new PLMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(PLMediaPlayer plMediaPlayer) {

            if (null != callback) {
                callback.onPrepared2(plMediaPlayer);
            }

            // Publishes the position at once, then starts the message-2 loop one second later.
            updateProgress();
            handler.sendEmptyMessageDelayed(2, 1000);
        }
    };

    private PLMediaPlayer.OnInfoListener infoListener = new PLMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(PLMediaPlayer plMediaPlayer, int what, int extra) {
            return false;
        }
    };

    /**
     * Runs on the main looper, so reconnects and progress updates touch the view on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Without a network the retry is rescheduled. It repeats every second until
                    // the network returns or release clears the queue.
                    if (!PlayerUtils.isNetworkAvailable(activity)) {
                        scheduleRetry();
                        return;
                    }
                    // On demand (0), the path is reloaded and playback seeks back to lastPosition.
                    // Any other value reloads the path without seeking.
                    if (liveStreaming == 0) {
                        videoView.setVideoPath(videoPath);
                        videoView.start();
                        videoView.seekTo(lastPosition);
                        return;
                    }
                    videoView.setVideoPath(videoPath);
                    videoView.start();
                    break;
                case 2:
                    // For pos 2300 the delay is 700 ms, so the next tick lands near 3000. At
                    // exactly 2000 it waits the full 1000 ms.
                    long pos = updateProgress();
                    Message message = obtainMessage(MESSAGE_CODE_PROGRESS);
                    // schedule the next update at the next full second of playback
                    sendMessageDelayed(message, 1000 - (pos % 1000));
                    break;
            }
        }
    };


    /**
     * 暂停播放
     */
    public void pause() {
        toast = null;
        videoView.pause();
        paused = true;
    }

    public void resume() {
        paused = false;
        videoView.start();
    }

    public void release() {
        // Removing all messages first keeps pending retries and progress ticks from reaching the
        // view after playback stops.
        handler.removeCallbacksAndMessages(null);
        videoView.stopPlayback();

    }

    public void setVideoPath(String videoPath) {
        // Switches source and starts at once, keeping the options set in start.
        this.videoPath = videoPath;
        videoView.setVideoPath(this.videoPath);
        videoView.start();
    }

    public void pausePlayer() {
        videoView.pause();
    }

    public void startPlayer() {
        videoView.start();
    }

    public interface PlaybackCallback {

        void onError2();

        void onCompletion2(PLMediaPlayer plMediaPlayer);

        void onPrepared2(PLMediaPlayer plMediaPlayer);

        void onRetry();

        void onProgressUpdate(String progress, String total);

    }

    public void setCallback(PlaybackCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows the loading view and notifies onRetry. It then drops every pending message, the
     * progress loop included, so only one retry is queued. The loop restarts from onPrepared or
     * after a seek-bar drag.
     */
    private void scheduleRetry() {
        if (null != loadingView) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (null != callback) {
            callback.onRetry();
        }
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(handler.obtainMessage(1), 1000);
    }

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Stops progress ticks so they don't move the thumb while the user drags it.
            handler.removeMessages(2);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seek-bar values run from 0 to 1000. With a duration of 120000 ms and progress 250,
            // the target is 30000 ms.
            long newPosition = duration * seekBar.getProgress() / 1000;
            videoView.seekTo(newPosition);
            long pos = newPosition;
            String positionTime = PlayerUtils.formatTime(pos);
            String durationTime = PlayerUtils.formatTime(duration);
            if (null != callback) {
                callback.onProgressUpdate(positionTime, durationTime);
            }
            videoView.start();
            // Removes any pending tick before queuing a new one, so only one loop runs.
            handler.removeMessages(2);
            handler.sendEmptyMessageDelayed(2, 1000);
        }
    };

    /**
     * Same value as the literal 2 used by the handler and the seek listener. They must stay equal
     * for the loop to be recognized and cancelled.
     */
    private static final int MESSAGE_CODE_PROGRESS = 2;

    /**
     * Reads position and duration from the view and mirrors them on the seek bar when one is set.
     * It stores the duration, reports both values as formatted strings, and returns the position
     * for scheduling the next tick.
     */
    private long updateProgress() {
        long position = videoView.getCurrentPosition();
        long duration = videoView.getDuration();
        if (seekBar != null) {
            seekBar.setMax(1000);
            // A zero or negative duration leaves progress untouched. Otherwise, position 30000 of
            // 120000 maps to 250 of 1000.
            if (duration > 0) {
                long pos = 1000L * position / duration;
                seekBar.setProgress((int) pos);
            }
            int percent = videoView.getBufferPercentage();
            // The buffer percentage (0 to 100) is multiplied by 10 to fit the same 0 to 1000
            // range.
            seekBar.setSecondaryProgress(percent * 10);
        }

        this.duration = duration;

        String positionTime = PlayerUtils.formatTime(position);
        String durationTime = PlayerUtils.formatTime(this.duration);
        if (null != callback) {
            callback.onProgressUpdate(positionTime, durationTime);
        }

        return position;
    }


}
