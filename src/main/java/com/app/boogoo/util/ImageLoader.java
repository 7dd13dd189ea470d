package com.app.boogoo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Loads the picture at a URL (or file path) as a Bitmap through {@link BitmapLoader}; the callback
 * gets it on the loader's thread. A failed load calls nothing.
 */
public class ImageLoader {

    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    public static void loadBitmap(Context context, String url, final BitmapCallback callback) {
        if (url == null) {
            return;
        }
        Uri uri = url != null && url.startsWith("/") ? Uri.fromFile(new java.io.File(url)) : Uri.parse(url);
        BitmapLoader.loadBitmap(context, uri, new BitmapLoader.BitmapCallback() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                callback.onBitmapLoaded(bitmap);
            }

            @Override
            public void onFailure(com.facebook.datasource.DataSource error) {
            }
        });
    }
}
