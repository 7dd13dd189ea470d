/*
 * Connects WebViewFragment's eight view fields to the views of its inflated layout when
 * ButterKnife.bind runs in onCreateView, and releases them in unbind. WebViewPageCallback reads
 * several of these views through the fragment, so they are only usable between bind and unbind.
 */
package com.app.boogoo.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.BooGoBrowser;

public class WebViewFragment_ViewBinding<T extends WebViewFragment> implements Unbinder {
  protected T target;

  public WebViewFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes findRequiredViewAsType throw, and the message
    // names the field.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_webview, "field 'mWebView'", BooGoBrowser.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", ImageButton.class);
    target.mShareBtn = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShareBtn'", ImageButton.class);
    target.mCollection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'mCollection'", ImageButton.class);
    target.mUpTop = Utils.findRequiredViewAsType(source, R.id.up_top, "field 'mUpTop'", ImageButton.class);
    target.mProgressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar1'", ProgressBar.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", RelativeLayout.class);
    target.mEmptyReload = Utils.findRequiredViewAsType(source, R.id.empty_reload, "field 'mEmptyReload'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.mBackBtn = null;
    target.mShareBtn = null;
    target.mCollection = null;
    target.mUpTop = null;
    target.mProgressBar1 = null;
    target.mEmptyLayout = null;
    target.mEmptyReload = null;

    // Dropping the target means this binding no longer keeps the fragment reachable.
    this.target = null;
  }
}
