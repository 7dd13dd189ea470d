package org.cocos2dx.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain stand-in for the app's custom cocos2d-x build (org.cocos2dx.lib): the gift-animation GL
 * layer is not rebuilt. This view draws nothing; GLConfig carries the settings the app gives
 * (activity/PlayActivity, fragment/base/BaseLiveFragment).
 */
public class Cocos2dxGLSurfaceView extends View {

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The GL layer's settings: a transparent surface of width x height pixels. */
    public static class GLConfig {
        public boolean transparent;
        public int width;
        public int height;
    }
}
