/*
 * Supplies images for Html-parsed text in a TextView: each image source gets an empty 22 dp
 * LevelListDrawable at once, and an AsyncTask downloads the URL in the background. When a bitmap
 * arrives it is added to that same drawable as level 1, the level is switched and the TextView's
 * text is set again so it redraws with the image. A failed download leaves the empty placeholder
 * in place.
 */
package com.app.boogoo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import com.app.boogoo.application.App;
import com.app.libcommon.util.ScreenUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class HtmlImageGetter implements Html.ImageGetter {

    TextView textView;

    public HtmlImageGetter(TextView textview) {
        this.textView = textview;
    }

    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable d = new LevelListDrawable();
        d.setBounds(0, 0, ScreenUtils.dpToPx(App.appContext, 22), ScreenUtils.dpToPx(App.appContext, 22));
        // The source and the drawable travel as params[0] and params[1]; loadImage reads them in
        // that order.
        new DrawableLoadTask().execute(source, d);
        return d;
    }

    class DrawableLoadTask extends AsyncTask {

        private LevelListDrawable drawable;

        @Override
        protected Object doInBackground(Object[] params) {
            // Runs off the main thread and returns null for a bad URL, an I/O error or data
            // BitmapFactory cannot decode.
            return loadImage(params);
        }

        @Override
        protected void onPostExecute(Object result) {
            // Runs on the main thread, which showBitmap needs because it touches the TextView.
            showBitmap((Bitmap) result);
        }

        protected Bitmap loadImage(Object... params) {
            String source = (String) params[0];
            drawable = (LevelListDrawable) params[1];
            Bitmap bitmap = null;
            InputStream in = null;
            try {
                in = new URL(source).openStream();
                bitmap = BitmapFactory.decodeStream(in);
            } catch (FileNotFoundException fnfe) {
                fnfe.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return bitmap;
        }

        protected void showBitmap(Bitmap bitmap) {
            if (bitmap != null) {
                BitmapDrawable bd = new BitmapDrawable(bitmap);
                this.drawable.addLevel(1, 1, bd);
                int w = ScreenUtils.dpToPx(App.appContext, 22);
                int h = ScreenUtils.dpToPx(App.appContext, 22);
                this.drawable = resizeDrawable(App.appContext, this.drawable, w, h);
                // Level 1 selects the downloaded image; level 0 has no drawable, which is why
                // nothing shows before this.
                this.drawable.setLevel(1);
                textView.invalidate();
                CharSequence t = textView.getText();
                // Setting the same text again makes the TextView lay out its spans afresh, so the
                // image appears with its new bounds.
                textView.setText(t);
            }
        }

        public LevelListDrawable resizeDrawable(Context context, LevelListDrawable image, int maxWidth, int maxHeigth) {
            image.setBounds(0, 0, ScreenUtils.dpToPx(App.appContext, 22), ScreenUtils.dpToPx(App.appContext, 22));
            return image;
        }
    }
}
