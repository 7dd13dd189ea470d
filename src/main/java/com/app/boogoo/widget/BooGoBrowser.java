/*
 * A WebView that applies fixed settings, installs its own page and chrome clients, and passes
 * their events on to optional listeners set by the host. The page client tracks navigation: each
 * page start shifts lastUrl into previousUrl. Each page finish appends the URL to urls and then
 * runs the bundled hidebanner.js asset in the page. Each listener is a nullable field that is
 * checked before every call, so any of them may be left unset. A touch listener makes the parent
 * leave touches alone when they start in a band near the top of the screen.
 */
package com.app.boogoo.widget;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.libcommon.util.LogUtils;
import com.app.libcommon.util.ScreenUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;

public class BooGoBrowser extends WebView {

    /**
     * Always this, assigned in init; reads through it, as in getLastUrl, reach the same object.
     */
    private BooGoBrowser webView;
    private String previousUrl;
    private String lastUrl;
    /**
     * Grows by one entry per finished page, duplicates included, and shrinks only through
     * clearUrls.
     */
    private List<String> urls = new ArrayList<>();
    /**
     * Set in init; the page client uses it to open assets and start activities.
     */
    private Context context;
    private PageLoadCallback loadCallback;
    private ChromeCallback chromeCallback;
    private BooGoBrowser.ScrollListener scrollListener;

    public BooGoBrowser(Context context) {
        super(context);
        init(context);
    }

    public BooGoBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BooGoBrowser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public BooGoBrowser(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public BooGoBrowser(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        init(context);
    }

    public void setOnLoadPageCallback(PageLoadCallback callback) {
        this.loadCallback = callback;
    }

    public void setOnWebChromeClient(ChromeCallback callback) {
        this.chromeCallback = callback;
    }

    /**
     * The two client fields are already assigned when this runs, because Java field initializers
     * execute after the super constructor and before the constructor body calls init.
     */
    private void init(Context context) {
        webView = this;
        this.context = context;
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes the WebView bypass its cache and load from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setLightTouchEnabled(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(viewClient);
        webView.setWebChromeClient(chromeClient);
        // The lambda captures the constructor's context, which handleTouch uses for the display
        // metrics.
        webView.setOnTouchListener((v, event) -> handleTouch(context, v, event));
    }

    /**
     * Only ACTION_DOWN is examined. The band starts at the status bar height and extends 220 dp
     * below it. With density 3 and a 72 px status bar, topLimit is 72 and bottomLimit is 660 + 72
     * = 732, so a press at raw y 400 keeps the parent from intercepting. Returning false leaves
     * the event for the WebView's own handling.
     */
    final boolean handleTouch(Context context, View v, MotionEvent event) {
        float y = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                float topScale = 0;
                float bottomScale = 220;
                // The status bar height is measured on Cocos2dxHelper's activity, not on the
                // context argument.
                int topLimit = (int) (topScale * dm.density) + ScreenUtils.getStatusBarHeight(Cocos2dxHelper.getActivity());
                int bottomLimit = (int) (bottomScale * dm.density) + ScreenUtils.getStatusBarHeight(Cocos2dxHelper.getActivity());
                if (y > topLimit && y < bottomLimit) {
                    //Determine if the position is within the required range, and if it is, notice the father class not to intercept this event
                    webView.requestDisallowInterceptTouchEvent(true);
                } else {
                    webView.requestDisallowInterceptTouchEvent(false);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                break;
        }

        return false;
    }

    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The dialog cannot be cancelled and its key listener consumes every key, so only the
            // positive button closes it.
            AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
            b.setTitle("对话框").setMessage(message).setPositiveButton("确定", null);
            b.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    Log.v("onJsAlert", "keyCode==" + keyCode + "event=" + event);
                    return true;
                }
            });
            b.setCancelable(false);
            b.create().show();
            // Confirming right after show lets the page's script continue without waiting for the
            // user; returning true stops the WebView from showing its own alert.
            result.confirm();
            return true;
        }

        @Override
        public void getVisitedHistory(ValueCallback<String[]> callback) {
            super.getVisitedHistory(callback);
        }

        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Forwarded after the default handling, and only when a ChromeCallback was registered.
            if (chromeCallback != null) {
                chromeCallback.onReceivedTitle2(view, title);
            }
            LogUtils.debug("URL", "title" + title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (chromeCallback != null) {
                chromeCallback.onProgressChanged2(view, newProgress);
            }
        }

        @Override
        public void onRequestFocus(WebView view) {
            super.onRequestFocus(view);
        }
    };

    private WebViewClient viewClient = new WebViewClient() {

        // Opens a fresh stream on the hidebanner.js asset on each call and returns null if the
        // asset cannot be opened. The caller owns the stream and must close it.
        private WebResourceResponse createHideBannerResponse() {
            WebResourceResponse response = null;
            try {
                response = new WebResourceResponse("application/x-javascript",
                        "utf-8", context.getAssets().open("hidebanner.js"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            return response;
        }

        // Reads the whole asset in 1024-byte chunks and decodes it with the platform default
        // charset. Any failure, including a null response from createHideBannerResponse, is
        // swallowed and the initial content value is returned instead. The stream is closed
        // whenever one was opened.
        private String readHideBannerScript() {
            String content = "";
            InputStream inputStream = null;
            try {
                inputStream = createHideBannerResponse().getData();
                byte[] buffer = new byte[1024];
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                int length = 0;
                while ((length = inputStream.read(buffer)) > 0) {
                    byteArrayOutputStream.write(buffer, 0, length);
                }
                return byteArrayOutputStream.toString();
            } catch (Exception e) {
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
            return content;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            LogUtils.debug("URL", "url=" + url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The listener runs before the URL fields change, so getLastUrl still returns the
            // prior page during onPageStart.
            if (loadCallback != null) {
                loadCallback.onPageStart();
            }
            // The old value is shifted before it is overwritten: after loading A and then B,
            // previousUrl is A and lastUrl is B.
            previousUrl = lastUrl;
            lastUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            LogUtils.debug("TAG", "url=" + url);

            if (loadCallback != null) {
                // Called before the URL is appended, so getUrls inside this callback does not yet
                // include it.
                loadCallback.onPageFinished2(view, url);
            }

            urls.add(url);
            // This stream is opened only to be logged and closed; the script that is actually
            // injected is read afresh by readHideBannerScript.
            WebResourceResponse hideBannerResponse = createHideBannerResponse();
            LogUtils.debug("TAG", "test=" + hideBannerResponse.toString());
            try {
                hideBannerResponse.getData().close();
            } catch (IOException e) {
            }
            super.onPageFinished(view, url);
            // Run the bundled hidebanner.js script in the loaded page
            webView.loadUrl("javascript:" + readHideBannerScript());

        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The superclass default cancels the load when a certificate error is reported.
            super.onReceivedSslError(view, handler, error);
            LogUtils.debug("URL", "onReceivedSslError");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            LogUtils.debug("TAG", "boogobrowser1");
            // The listener gets the first chance; if it returns true, handling ends here and the
            // WebView does not load the URL.
            if (loadCallback != null && loadCallback.shouldOverrideUrl(view, url)) {
                return true;
            }
            Uri uri = Uri.parse(url);
            // tel links are handed to the system as an ACTION_VIEW intent, and returning true
            // keeps the WebView from loading them. A URL with no scheme gives null here and falls
            // through to normal loading.
            if ("tel".equalsIgnoreCase(uri.getScheme())) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
                return true;
            } else {
                LogUtils.debug("TAG", "test2");
                return false;
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            LogUtils.debug("URL", "onReceivedError");
            // Forwarded only when a PageLoadCallback is set; HTTP error responses below are only
            // logged, not forwarded.
            if (loadCallback != null) {
                loadCallback.onReceivedError2(view, request, error);
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            LogUtils.debug("URL", "onReceivedHttpError");
        }
    };

    /**
     * Both URL getters read fields written by onPageStarted; they are null until the first page
     * starts.
     */
    public String getLastUrl() {
        return webView.lastUrl;
    }

    public void clearUrls() {
        urls.clear();
    }

    public String getPreviousUrl() {
        return webView.previousUrl;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller alter the recorded history.
     */
    public List<String> getUrls() {
        return urls;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged2(l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangeListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * Implemented by hosts that need page load events; every method here is called from this
     * class's page client.
     */
    public interface PageLoadCallback {

        void onPageStart();

        void onPageFinished2(WebView view, String url);

        void onReceivedError2(WebView view, WebResourceRequest request, WebResourceError error);

        /**
         * Return true to consume the navigation; false lets the built-in handling continue.
         */
        boolean shouldOverrideUrl(WebView view, String url);
    }

    public interface ChromeCallback {

        void onReceivedTitle2(WebView view, String title);

        void onProgressChanged2(WebView view, int newProgress);
    }

    public interface ScrollListener {

        void onScrollChanged2(int l, int t, int oldl, int oldt);
    }
}
