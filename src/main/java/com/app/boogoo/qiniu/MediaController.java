package com.app.boogoo.qiniu;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * The player's control bar (VideoPlayerController makes one per stream). A live stream has no
 * seek, so it shows no controls.
 */
public class MediaController extends FrameLayout {
    public MediaController(Context context) {
        this(context, true, false);
    }

    public MediaController(Context context, boolean useFastForward, boolean disableProgressBar) {
        super(context);
        setVisibility(disableProgressBar ? GONE : VISIBLE);
    }
}
