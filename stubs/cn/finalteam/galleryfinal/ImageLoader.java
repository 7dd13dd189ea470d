package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;


/**
 * Replacement for GalleryFinal's ImageLoader: written from the app's use (util/FrescoImageLoader
 * implements it; CoreConfig.Builder takes it). The picker shows each image through it.
 */
public interface ImageLoader {

    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height);

    void clearMemoryCache();
}
