/*
 * Connects each view field of WebViewActivity to its layout view by id, and sets every field back
 * to null in unbind.
 */
package com.app.boogoo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.BooGoBrowser;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType looks up each id in source and casts the view to the given class. If
     * an id is missing or has the wrong type, it throws, and the quoted field name appears in the
     * error message.
     */
    public WebViewActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", RelativeLayout.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'mBackBtn'", ImageButton.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_webview, "field 'mWebView'", BooGoBrowser.class);
        target.mShareBtn = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShareBtn'", ImageButton.class);
        target.mCollection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'mCollection'", ImageButton.class);
        target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mRightBtn'", Button.class);
        target.mProgressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar1'", ProgressBar.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", RelativeLayout.class);
        target.mEmptyReload = Utils.findRequiredViewAsType(source, R.id.empty_reload, "field 'mEmptyReload'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind clears target at the end, so a second call fails here with this exception instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTopLayout = null;
        target.mTopTitle = null;
        target.mBackBtn = null;
        target.mWebView = null;
        target.mShareBtn = null;
        target.mCollection = null;
        target.mRightBtn = null;
        target.mProgressBar1 = null;
        target.mEmptyLayout = null;
        target.mEmptyReload = null;

        this.target = null;
    }
}
