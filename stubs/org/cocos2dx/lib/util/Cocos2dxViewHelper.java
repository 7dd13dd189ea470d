package org.cocos2dx.lib.util;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Plain stand-in for the custom cocos2d-x build's view helper (init, setConfig, getView, resume,
 * pause as PlayActivity and BaseLiveFragment call them). getView gives an empty, transparent
 * FrameLayout holding a Cocos2dxGLSurfaceView of the configured size; no animation is played.
 */
public class Cocos2dxViewHelper {
    private Context context;
    private Cocos2dxGLSurfaceView.GLConfig config = new Cocos2dxGLSurfaceView.GLConfig();
    private FrameLayout view;

    public void init(Context context, int flags) {
        this.context = context;
        if (context instanceof Activity) {
            Cocos2dxHelper.init((Activity) context);
        }
    }

    public void setConfig(Cocos2dxGLSurfaceView.GLConfig config) {
        this.config = config;
    }

    public FrameLayout getView() {
        if (view == null) {
            view = new FrameLayout(context);
            Cocos2dxGLSurfaceView surface = new Cocos2dxGLSurfaceView(context);
            int w = config.width > 0 ? config.width : ViewGroup.LayoutParams.MATCH_PARENT;
            int h = config.height > 0 ? config.height : ViewGroup.LayoutParams.MATCH_PARENT;
            view.addView(surface, new FrameLayout.LayoutParams(w, h));
        }
        return view;
    }

    public void resume() {
    }

    public void pause() {
    }
}
