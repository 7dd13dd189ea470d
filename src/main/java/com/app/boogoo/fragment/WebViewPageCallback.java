/*
 * Turns BooGoBrowser page events into UI changes on a WebViewFragment. The back button follows the
 * browser history, errors swap the page for the error view, and app-scheme links go to PushHandler
 * instead of the browser. It shares the fragment's loadFailed flag so that a finished page does
 * not hide the error view.
 */
package com.app.boogoo.fragment;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.app.boogoo.push.PushHandler;
import com.app.boogoo.widget.BooGoBrowser;
import com.app.libcommon.util.StringUtils;

class WebViewPageCallback implements BooGoBrowser.PageLoadCallback {
   final WebViewFragment fragment;

   WebViewPageCallback(WebViewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onPageStart() {
   }

   @Override
   public void onPageFinished2(WebView view, String url) {
      if(!this.fragment.mWebView.canGoBack()) {
         this.fragment.mBackBtn.setVisibility(View.GONE);
      } else {
         this.fragment.mBackBtn.setVisibility(View.VISIBLE);
      }

      if(!this.fragment.loadFailed) {
         this.fragment.mWebView.setVisibility(View.VISIBLE);
         this.fragment.mEmptyLayout.setVisibility(View.GONE);
      }

   }

   @Override
   public boolean shouldOverrideUrl(WebView view, String url) {
      // Returning true stops the browser from loading the URL. Other schemes return false and load
      // normally, and for app links the result is whatever handlePush returns.
      if(url.startsWith("boogoo.app://")) {
         String destUrl = StringUtils.parsePushUrl(url);
         PushHandler pushHandler = new PushHandler(this.fragment.getActivity(), destUrl);
         return pushHandler.handlePush();
      } else {
         return false;
      }
   }

   @Override
   public void onReceivedError2(WebView view, WebResourceRequest request, WebResourceError error) {
      this.fragment.loadFailed = true;
      this.fragment.mWebView.setVisibility(View.GONE);
      this.fragment.mEmptyLayout.setVisibility(View.VISIBLE);
      this.fragment.mEmptyReload.setOnClickListener(WebViewInnerClickListener.create(this));
   }

   final void onRetryClick(View v) {
      this.fragment.mEmptyLayout.setVisibility(View.GONE);
      // The flag is cleared before reload so that the next onPageFinished2 shows the web view
      // again.
      this.fragment.loadFailed = false;
      this.fragment.mWebView.reload();
   }
}
