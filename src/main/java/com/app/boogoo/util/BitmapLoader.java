package com.app.boogoo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class BitmapLoader {

    /**
     * onBitmap is called only with a non-null, unrecycled bitmap. In any other case neither
     * callback fires.
     */
    public static void loadBitmap(Context context, Uri uri, final BitmapCallback callback) {
        com.facebook.imagepipeline.l.a_2 request = com.facebook.imagepipeline.l.b_2
                .a(uri)
                .b(true)
                .a(true)
                .c(true)
                .a(com.facebook.imagepipeline.l.a_2.b_2.FULL_FETCH)
                .n();
        com.facebook.d.c_2 dataSource = com.facebook.drawee.backends.pipeline.c_2.c()
                .a(request, null);
        dataSource.a(new com.facebook.imagepipeline.f.b_2() {
            @Override
            public void a(Bitmap bitmap) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    callback.onBitmap(bitmap);
                }
            }

            // The data source itself is handed to onFailure as the error.
            @Override
            public void a(com.facebook.d.c_2 dataSource) {
                callback.onFailure(dataSource);
            }
        }, com.facebook.c.b.a_2.a());
    }

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);

        void onFailure(com.facebook.d.c_2 error);
    }
}
