/*
 * Fetches and decodes an image from a URI through Fresco's image pipeline and hands the resulting
 * Bitmap, or the failed data source, to a BitmapCallback.
 */
package com.app.boogoo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class BitmapLoader {

    public static void loadBitmap(Context context, Uri uri, final BitmapCallback callback) {
        // Allows progressive results, EXIF-based rotation and local thumbnail previews, and lets
        // the request go past the caches to a full disk or network fetch.
        com.facebook.imagepipeline.request.ImageRequest request = com.facebook.imagepipeline.request.ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(true)
                .setAutoRotateEnabled(true)
                .setLocalThumbnailPreviewsEnabled(true)
                .setLowestPermittedRequestLevel(com.facebook.imagepipeline.request.ImageRequest.RequestLevel.FULL_FETCH)
                .build();
        com.facebook.datasource.DataSource dataSource = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline()
                .fetchDecodedImage(request, null);
        // CallerThreadExecutor runs these callbacks on whichever pipeline thread delivers the
        // result, which need not be the main thread.
        dataSource.subscribe(new com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                // A null or recycled bitmap is dropped with no callback at all, so the caller then
                // gets neither onBitmap nor onFailure.
                if (bitmap != null && !bitmap.isRecycled()) {
                    callback.onBitmap(bitmap);
                }
            }

            @Override
            public void onFailureImpl(com.facebook.datasource.DataSource dataSource) {
                callback.onFailure(dataSource);
            }
        }, com.facebook.common.executors.CallerThreadExecutor.getInstance());
    }

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);

        void onFailure(com.facebook.datasource.DataSource error);
    }
}
