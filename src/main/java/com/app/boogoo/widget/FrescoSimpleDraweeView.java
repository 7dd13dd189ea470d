/*
 * A SimpleDraweeView whose string setter sends bare paths to the image pipeline as file URIs and
 * ignores empty or null input.
 */
package com.app.boogoo.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

public class FrescoSimpleDraweeView extends SimpleDraweeView {

    public FrescoSimpleDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public FrescoSimpleDraweeView(Context context) {
        super(context);
    }

    public FrescoSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrescoSimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FrescoSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setImageURI(String url) {
        if (TextUtils.isEmpty(url))
            return;
        // A string that does not start with http is taken as a local path, so /sdcard/a.jpg
        // becomes a file URI. Remote URLs are skipped in the layout editor's edit mode.
        if (!url.startsWith("http") && !url.startsWith("https")) {
            setImageURI(Uri.fromFile(new File(url)));
        } else if (!isInEditMode()) {
            super.setImageURI(url);
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        // Null is ignored, so the image already set is kept.
        if (uri == null)
            return;
        super.setImageURI(uri);
    }

    /**
     * Parses the string directly, so unlike setImageURI(String), a bare path is not turned into a
     * file URI.
     */
    public void setUrl(final String url) {
        setImageURI(TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }
}
