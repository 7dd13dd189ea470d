/*
 * Hosts a BooGoBrowser page given by a WebViewParam, with a back button, a progress bar, a
 * back-to-top button and an error view with a reload link. The param travels in the arguments
 * under "bundleName", and onActivityCreated reads its URL and loads it. WebViewPageCallback reads
 * and writes the bound views and loadFailed to switch between the page and the error view. The
 * presenter made in preInit reports the collection state through setCollectionStatus.
 */
package com.app.boogoo.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.AppConfig;
import com.app.boogoo.R;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.fragment.base.BaseFragment;
import com.app.boogoo.mvp.contract.CollectionContract;
import com.app.boogoo.mvp.presenter.CollectionPresenter;
import com.app.boogoo.widget.BooGoBrowser;

public class WebViewFragment extends BaseFragment implements CollectionContract.View {

    /**
     * The bound fields are package-private because WebViewPageCallback and the binding class read
     * and write them directly.
     */
    @BindView(R.id.web_webview)
    BooGoBrowser mWebView;
    @BindView(R.id.back_btn)
    ImageButton mBackBtn;
    @BindView(R.id.share)
    ImageButton mShareBtn;
    @BindView(R.id.collection)
    ImageButton mCollection;
    @BindView(R.id.up_top)
    ImageButton mUpTop;
    @BindView(R.id.progressBar1)
    ProgressBar mProgressBar1;
    @BindView(R.id.empty_layout)
    RelativeLayout mEmptyLayout;
    @BindView(R.id.empty_reload)
    TextView mEmptyReload;

    private String url;

    private boolean isLoadingPage = false;
    private boolean isFirstLoad = true;

    /**
     * Holds "1" or "0". setCollectionStatus keeps it in step with the collection button's selected
     * state.
     */
    private String collectionStatus = "0";

    private WebViewParam param;

    private CollectionContract.Presenter presenter;

    @Override
    public void preInit() {
        this.presenter = new CollectionPresenter(this);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestory();
        }
        super.onDestroy();
    }

    public WebViewFragment() {
        this(null);
    }

    @SuppressLint("ValidFragment")
    public WebViewFragment(WebViewParam paramFromActivity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundleName", paramFromActivity);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_webview, container, false);
        ButterKnife.bind(this, rootView);
        rootView.setClickable(true);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        param = (WebViewParam) getArguments().getSerializable("bundleName");
        url = param.getUrl();
        mWebView.loadUrl(url);
        mBackBtn.setOnClickListener(WebViewClickListener.create(this));
        mWebView.setOnWebChromeClient(new BooGoBrowser.ChromeCallback() {
            @Override
            public void onProgressChanged2(WebView view, int progress) {
                // At 100 the bar is first set full and then hidden 300 ms later through
                // postDelayed, so the finished state shows briefly. Any lower value makes the bar
                // visible again.
                if (progress == 100) {
                    mProgressBar1.setProgress(progress);
                    mWebView.postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            mProgressBar1.setVisibility(View.GONE);
                        }
                    }, 300L);


                } else {

                    mProgressBar1.setVisibility(View.VISIBLE);
                    mProgressBar1.setProgress(progress);
                }
            }

            @Override
            public void onReceivedTitle2(android.webkit.WebView view, String title) {

            }
        });

        mWebView.setOnLoadPageCallback(new WebViewPageCallback(this));

        mUpTop.setVisibility(View.GONE);
        mWebView.setOnScrollChangeListener(new BooGoBrowser.ScrollListener() {
            @Override
            public void onScrollChanged2(int l, int t, int oldl, int oldt) {
                // Hide the "back to top" button while the page is at the top
                if ((float) (mWebView.getHeight() + mWebView.getScrollY()) == mWebView.getHeight()) {
                    mUpTop.setVisibility(View.GONE);
                } else {
                    mUpTop.setVisibility(View.VISIBLE);
                }
            }
        });

        mUpTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the top without animation.
                mWebView.setScrollY(0);
            }
        });

    }

    void goBack(View v) {
        // Does nothing when the page has no history, so a tap on the first page is ignored.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // For request code 10008 every result code takes the same path: clear the browser's
            // URL list and history, then load AppConfig.getWebUrl(). After that, back navigation
            // cannot return to earlier pages.
            case 10008:
                switch (resultCode) {
                    case 100081:
                        mWebView.clearUrls();
                        mWebView.clearHistory();
                        mWebView.loadUrl(AppConfig.getWebUrl());
                        break;
                    default:
                        mWebView.clearUrls();
                        mWebView.clearHistory();
                        mWebView.loadUrl(AppConfig.getWebUrl());
                        break;
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView!=null){
            mWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView!=null){
            mWebView.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mWebView!=null){
            // The web view is destroyed together with the fragment's view hierarchy. The onPause
            // and onResume methods above forward the fragment lifecycle to it in the same way.
            mWebView.destroy();
        }
    }

    @Override
    public void setCollectionStatus(boolean isCollected, String collectionId) {
        if (isCollected){
            collectionStatus = "1";
            mCollection.setSelected(true);
        }else{
            collectionStatus = "0";
            mCollection.setSelected(false);
        }
    }

    // Entry point for the back button click listener class
    static void onBackClick(WebViewFragment fragment, View v) {
        fragment.goBack(v);
    }

    /**
     * Shared with WebViewPageCallback, which sets it true on a load error and false on retry.
     * While it is true, onPageFinished2 leaves the error view in place.
     */
    boolean loadFailed = false;
}
