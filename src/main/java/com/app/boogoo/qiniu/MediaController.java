package com.app.boogoo.qiniu;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * The player's control bar (VideoPlayerController makes one per stream). useFastForward allows
 * seeking; a live stream has no seek, so it shows no controls.
 */
public class MediaController extends FrameLayout {
    private final boolean useFastForward;
    private final boolean disableProgressBar;

    public MediaController(Context context) {
        this(context, true, false);
    }

    public MediaController(Context context, boolean useFastForward, boolean disableProgressBar) {
        super(context);
        this.useFastForward = useFastForward;
        this.disableProgressBar = disableProgressBar;
        setVisibility(disableProgressBar ? GONE : VISIBLE);
    }

    public boolean isUseFastForward() {
        return useFastForward;
    }

    public boolean isProgressBarDisabled() {
        return disableProgressBar;
    }
}
