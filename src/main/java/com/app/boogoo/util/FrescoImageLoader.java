/*
 * Adapts Fresco to the gallery library's ImageLoader interface so GFImageView can show local image
 * files. The constructor initializes Fresco with the chosen bitmap config; each displayImage call
 * then builds a fresh DraweeHolder, forwards the view's attach, detach, verify and draw events to
 * it and points it at a resized file URI. The view draws whatever the holder's top-level drawable
 * currently is, so the placeholder, progress bar, fade and final image all reach the screen
 * through onDraw.
 */
package com.app.boogoo.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import cn.finalteam.galleryfinal.widget.GFImageView;

public class FrescoImageLoader implements cn.finalteam.galleryfinal.ImageLoader {
    private Context context;

    public FrescoImageLoader(Context context) {
        // RGB_565 uses 2 bytes per pixel and drops alpha, half the memory of ARGB_8888.
        this(context, Bitmap.Config.RGB_565);
    }

    public FrescoImageLoader(Context context, Bitmap.Config config) {
        this.context = context;
        // Fresco.initialize sets up the process-wide pipeline, so it must run before other Fresco
        // calls such as BitmapLoader's.
        com.facebook.drawee.backends.pipeline.Fresco.initialize(context, com.facebook.imagepipeline.core.ImagePipelineConfig.newBuilder(context)
                .setBitmapsConfig(config).build());
    }

    @Override
    public void displayImage(Activity activity, final String path, final GFImageView imageView, final Drawable defaultDrawable, int width, int height) {
        Resources resources = context.getResources();
        final com.facebook.drawee.view.DraweeHolder controller = com.facebook.drawee.view.DraweeHolder.create(
                new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(resources).setFadeDuration(300).setPlaceholderImage(defaultDrawable)
                        .setFailureImage(defaultDrawable).setProgressBarImage(new com.facebook.drawee.drawable.ProgressBarDrawable()).build(), context);
        // Attach and detach events tell the holder when to load and when to release the image.
        imageView.setOnImageViewListener(new GFImageView.OnImageViewListener() {
            @Override
            public void onAttach() {
                controller.onAttach();
            }

            @Override
            public void onDetach() {
                controller.onDetach();
            }

            @Override
            public boolean verifyDrawable(Drawable drawable) {
                // True only for the holder's drawable, so invalidations from its fade or progress
                // bar redraw this view.
                Drawable currentDrawable = ((com.facebook.drawee.generic.GenericDraweeHierarchy) controller.getHierarchy()).getTopLevelDrawable();
                return currentDrawable == drawable;
            }

            @Override
            public void onDraw(Canvas canvas) {
                Drawable currentDrawable = ((com.facebook.drawee.generic.GenericDraweeHierarchy) controller.getHierarchy()).getTopLevelDrawable();
                if (currentDrawable == null) {
                    imageView.setImageDrawable(defaultDrawable);
                } else {
                    imageView.setImageDrawable(currentDrawable);
                }

            }
        });
        // Builds a file-scheme URI from the raw path and has the pipeline downscale the image to
        // about width by height while decoding.
        com.facebook.imagepipeline.request.ImageRequest request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(new Uri.Builder().scheme("file").path(path).build())
                .setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(width, height)).build();
        controller.setController(((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setOldController(controller.getController())).setImageRequest(request)).build());
    }

    @Override
    public void clearMemoryCache() {

    }
}
