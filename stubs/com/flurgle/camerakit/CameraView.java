package com.flurgle.camerakit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;

/**
 * Plain stand-in for CameraKit's CameraView (activity/GetCardPhotoActivity: start, stop,
 * setCameraListener, captureImage). No camera is opened and no preview is drawn; captureImage
 * hands the listener a plain grey JPEG (640 x 400) on the main thread, so the capture flow can go
 * on.
 */
public class CameraView extends FrameLayout {
    private CameraListener listener;
    private boolean started;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void setCameraListener(CameraListener listener) {
        this.listener = listener;
    }

    public void captureImage() {
        final CameraListener l = listener;
        if (l == null) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        bitmap.recycle();
        final byte[] jpeg = out.toByteArray();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onPictureTaken(jpeg);
            }
        });
    }

    public boolean isStarted() {
        return started;
    }
}
