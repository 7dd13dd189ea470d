package com.app.boogoo.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import cn.finalteam.galleryfinal.widget.GFImageView;

/**
 * Shows local image files in GFImageView items. Each call builds its own controller and ties it to
 * that view's listener.
 */
public class FrescoImageLoader implements cn.finalteam.galleryfinal.e_2 {
    private Context context;

    /**
     * RGB_565 keeps no alpha channel, so transparent pixels render opaque. Pass another config to
     * keep them.
     */
    public FrescoImageLoader(Context context) {
        this(context, Bitmap.Config.RGB_565);
    }

    public FrescoImageLoader(Context context, Bitmap.Config config) {
        this.context = context;
        com.facebook.drawee.backends.pipeline.c_2.a(context, com.facebook.imagepipeline.e.h.a(context)
                .a(config).a());
    }

    /**
     * defaultDrawable is what the view shows whenever the controller has no drawable yet.
     */
    @Override
    public void a(Activity activity, final String path, final GFImageView imageView, final Drawable defaultDrawable, int width, int height) {
        Resources resources = context.getResources();
        final com.facebook.drawee.view.b_2 controller = com.facebook.drawee.view.b_2.a(
                new com.facebook.drawee.e.b_2(resources).a(300).a(defaultDrawable)
                        .c(defaultDrawable).d(new com.facebook.drawee.d.j()).t(), context);
        imageView.setOnImageViewListener(new GFImageView.a_2() {
            @Override
            public void a() {
                controller.c();
            }

            @Override
            public void b() {
                controller.b();
            }

            @Override
            public boolean a(Drawable drawable) {
                // This is a reference comparison: only the exact drawable object held by the
                // controller counts as its own.
                Drawable currentDrawable = ((com.facebook.drawee.e.a_2) controller.e()).a();
                return currentDrawable == drawable;
            }

            @Override
            public void a(Canvas canvas) {
                Drawable currentDrawable = ((com.facebook.drawee.e.a_2) controller.e()).a();
                if (currentDrawable == null) {
                    imageView.setImageDrawable(defaultDrawable);
                } else {
                    imageView.setImageDrawable(currentDrawable);
                }

            }
        });
        // The path is always wrapped as a file URI, so only local paths load. Width and height go
        // into the request.
        com.facebook.imagepipeline.l.a_2 request = com.facebook.imagepipeline.l.b_2.a(new Uri.Builder().scheme("file").path(path).build())
                .a(new com.facebook.imagepipeline.d.d_2(width, height)).n();
        controller.a(((com.facebook.drawee.backends.pipeline.e_2) ((com.facebook.drawee.backends.pipeline.e_2) com.facebook.drawee.backends.pipeline.c_2.a()
                .a(controller.d())).b(request)).k());
    }

    /**
     * Left empty because the loader keeps no per-call state to clear.
     */
    @Override
    public void a() {

    }
}
