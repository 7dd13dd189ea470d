package com.app.boogoo.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.app.boogoo.EmotionOptions;
import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.OrderPayContract;
import com.app.boogoo.mvp.presenter.OrderPayPresenter;
import com.app.boogoo.pay.alipay.PayResult;
import com.app.boogoo.push.PushHandler;
import com.app.boogoo.socket.client.RtmSocketClient;
import com.app.boogoo.util.AppUtils;
import com.app.boogoo.util.JsonUtils;
import com.app.boogoo.util.UserInfoPrefs;
import com.app.boogoo.widget.BooGoBrowser;
import com.app.boogoo.wxapi.WXInterface;
import com.app.libcommon.codec.base64.Base64Coder;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.LogUtils;
import com.app.libcommon.util.StringUtils;
import com.rtm.client.config.RtmServerConfig;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("JavascriptInterface")
public class WebViewActivity extends BaseActivity implements OrderPayContract.View {


    /**
     * The view fields below are filled by WebViewActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, so they are null before that call.
     */
    @BindView(R.id.top_layout)
    RelativeLayout mTopLayout;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_back_btn)
    ImageButton mBackBtn;
    @BindView(R.id.web_webview)
    BooGoBrowser mWebView;
    @BindView(R.id.share)
    ImageButton mShareBtn;
    @BindView(R.id.collection)
    ImageButton mCollection;
    @BindView(R.id.right_btn)
    Button mRightBtn;
    @BindView(R.id.progressBar1)
    ProgressBar mProgressBar1;
    @BindView(R.id.empty_layout)
    RelativeLayout mEmptyLayout;
    @BindView(R.id.empty_reload)
    TextView mEmptyReload;
    /**
     * The start URL with user info appended; broadcastPurchase also sends it as the "url" field.
     */
    private String url;
    private String payUrl;
    private boolean canGoBackExit = true;
    private OrderPayContract.Presenter presenter;
    private String payType = "0";
    private WebViewParam param;
    /**
     * Set from page script through JavascriptBridge. Nothing in this class sets it back to false,
     * so once true, every later onResume reloads the page.
     */
    private boolean needReload = false;
    /**
     * amount, orderList and num are overwritten from the 100004 bundle. Bundle.getString returns
     * null for a missing key, so num can lose its "1" default that way.
     */
    private String amount = "";
    private String orderList = "";
    private String num  = "1";
    private BasicUserInfoDBModel userInfo;
    /**
     * Only the value "2" enables the room socket in 100004 and the purchase broadcast.
     */
    private String enterType;
    /**
     * Opened only in the 100004 branch when enterType is "2" and a room address is stored; closed
     * in onDestroy.
     */
    private RtmSocketClient rtmSession;
    private String productName;


    @Override
    protected void initIntentFilter() {
        // Adds the login action to whatever actions the base class already put in intentFilter.
        super.initIntentFilter();
        intentFilter.addAction("login.action");
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "login.action":
                        // 登录后重新加载当前页面
                        mWebView.loadUrl(AppUtils.appendUserInfo(mWebView.getUrl()));
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void initViews() {
        presenter = new OrderPayPresenter(this);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated and bound before the branches below touch mTopLayout.
        this.setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        // A WebViewParam from an in-app caller takes priority: its notitle flag hides the top bar
        // and its url is loaded.
        param = (WebViewParam) intent.getSerializableExtra("com_framework_app_UI_2_UI_KEY_OBJECT");

        if (param != null) {
            if (param.isNotitle()) {
                mTopLayout.setVisibility(View.GONE);
            } else {
                mTopLayout.setVisibility(View.VISIBLE);
            }

            url = AppUtils.appendUserInfo(param.getUrl());


        } else {

            // Without a WebViewParam, the whole query string of the launch Uri is used as the page
            // URL. A host equal to the open_notitle_webview string hides the top bar. With no Uri
            // data at all, url stays null and initView loads nothing.
            Uri data = intent.getData();
            if (data != null) {
                LogUtils.debug("TAG", "uri=" + data.getHost());
                String param = data.getQuery();
                // 设置webview打开的网页
                url = AppUtils.appendUserInfo(param);
                String title = data.getHost();

                if (getString(R.string.open_notitle_webview).equals(title)) {
                    mTopLayout.setVisibility(View.GONE);
                } else {
                    mTopLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        initView();

    }

    /**
     * Exposed to page script as "boogoo" in initView. Its only callable method lets the page ask
     * to be reloaded when this activity resumes.
     */
    private class JavascriptBridge {
        @JavascriptInterface
        public void isRefersh(boolean isRefersh) {
            needReload = isRefersh;
        }


    }

    @JavascriptInterface
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initView() {

        // This user record later supplies the token and user id for presenter.pay, and the
        // nickname for broadcastPurchase.
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();

        if (!TextUtils.isEmpty(url) && url.length() > 0) {
            mWebView.loadUrl(url);
        }


        // The top back button walks back through the page history first and closes the activity
        // only when there is no history left.
        mBackBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    ActivityUtils.finishActivity(activity);
                }
            }
        });

        mWebView.setOnLoadPageCallback(new BooGoBrowser.PageLoadCallback() {


            @Override
            public void onPageFinished2(WebView webView, String url) {
                // A failed load can still end with a page-finished callback. The loadError flag
                // keeps the empty layout showing instead of the failed page.
                if (!loadError) {
                    mWebView.setVisibility(View.VISIBLE);
                    mEmptyLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrl(WebView webview, String url) {
                boolean hasHandled = false;
                // Only links with the app's own scheme are handed to PushHandler, which receives
                // the parsed parameter and this activity's handler. For every other URL,
                // hasHandled stays false.
                if (url.startsWith("boogoo.app://")) {
                    LogUtils.debug("HTML", "url=" + url);
                    final String param = StringUtils.parsePushUrl(url);
                    LogUtils.debug("HTML", "param=" + param);
                    PushHandler push = new PushHandler(activity, param);
                    push.setHandler(activityRef);
                    hasHandled = push.handlePush();
                }

                return hasHandled;
            }

            @Override
            public void onPageStart() {

            }

            // Shared by onPageFinished2, onReceivedError2 and the reload click. It belongs to this
            // callback object, so each activity instance has its own copy.
            private boolean loadError = false;

            @Override
            public void onReceivedError2(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                loadError = true;
                // 请求失败
                mWebView.setVisibility(View.GONE);
                mEmptyLayout.setVisibility(View.VISIBLE);
                // The reload click clears loadError before calling reload, so the next successful
                // onPageFinished2 shows the WebView again.
                mEmptyReload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mEmptyLayout.setVisibility(View.GONE);
                        loadError = false;
                        mWebView.reload();
                    }
                });
            }
        });


        mWebView.setOnWebChromeClient(new BooGoBrowser.ChromeCallback() {

            @Override
            public void onReceivedTitle2(WebView view, String title) {
                // A non-empty "title" extra always wins over the page's own title. The page title
                // is parsed as HTML before it is shown.
                if (intent.getStringExtra("title") != null && intent.getStringExtra("title").length() > 0) {
                    mTopTitle.setText(intent.getStringExtra("title"));
                } else {
                    if (mTopTitle != null && title != null) {
                        mTopTitle.setText(Html.fromHtml(title));
                    }
                }


            }

            @Override
            public void onProgressChanged2(WebView view, int newProgress) {
                // At 100 the bar is filled and then hidden 300 ms later, so the full bar is
                // briefly visible. Any lower value shows the bar again, which covers the start of
                // a new load.
                if (newProgress == 100) {
                    mProgressBar1.setProgress(newProgress);
                    mWebView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mProgressBar1.setVisibility(View.GONE);
                        }
                    }, 300);
                } else {
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mProgressBar1.setProgress(newProgress);
                }
            }

        });

        mWebView.addJavascriptInterface(new JavascriptBridge(), "boogoo");
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case 100001:
                // msg.obj is the map that PayTask.payV2 returned on callPay's worker thread.
                // PayResult reads the status from it.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();

                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // On success, the dialog is hidden, the status page opens in a new
                    // WebViewActivity with orderList in its query, and this activity finishes.
                    // broadcastPurchase then uses the fields stored by message 100004.
                    hideDialog();
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();

                    WebViewParam param = new WebViewParam();
                    param.setUrl("http://share.example/boogouH5/page/PayStatus.html?orderlist=" + orderList);
                    ActivityUtils.startActivityWithSerializable(activity, WebViewActivity.class, param);
                    ActivityUtils.finishActivity(activity);

                    broadcastPurchase();
                } else {
                    // 判断resultStatus 为非9000则代表可能支付失败
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case 100004: {
                // @formatter:off
                Bundle bundle = (Bundle) msg.obj;
                // This local int hides the String field payType, so the field keeps its "0"
                // default. Without a "type" key, pay type 1 is used.
                int payType = bundle.getInt("type",1);
                amount = bundle.getString("amount");
                orderList = bundle.getString("orderlist");
                num =  bundle.getString("num");
                payUrl = bundle.getString("url");
                enterType = bundle.getString("entertype");
                productName = bundle.getString("productname");

                // A room socket opens only when enterType is "2", a "rtmip" is stored and
                // "portstr" is positive. Its room comes from the stored "roomId".
                // broadcastPurchase later sends through this socket.
                if(StringUtils.isNotBlank(enterType) && "2".equals(enterType)){
                    if(StringUtils.isNotBlank(UserInfoPrefs.getInstance().getString(context,"rtmip")) && UserInfoPrefs.getInstance().getInt(context,"portstr") > 0){
                        RtmServerConfig rtmKitConfig = new RtmServerConfig();
                        rtmKitConfig.setIp(UserInfoPrefs.getInstance().getString(context,"rtmip"));
                        rtmKitConfig.setPort(UserInfoPrefs.getInstance().getInt(context,"portstr"));
                        rtmSession = new RtmSocketClient(activity, rtmKitConfig,UserInfoPrefs.getInstance().getInt(context,"roomId"), activityRef,userInfo);
                    }
                }
                // userInfo was loaded in initView, so this branch relies on initView having run.
                presenter.pay(userInfo.token, userInfo.userid, payType, orderList);
                // @formatter:on
                break;
            }

            case 100007: {
                // This message carries its values in msg.getData(), not in msg.obj as 100004 does.
                // The "type" key reads as 0 when it is missing.
                final Bundle params = msg.getData();
                final int isConnect = params.getInt("type");
                final String tagUrl = params.getString("url");
                final String text = params.getString("text");

                mRightBtn.setText(text);
                mRightBtn.setVisibility(View.VISIBLE);

                // The button always appears with the given text, but a click opens tagUrl only
                // when type is 1. Any other type gives a button that does nothing.
                mRightBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isConnect == 1) {
                            WebViewParam param = new WebViewParam();
                            param.setUrl(tagUrl);
                            ActivityUtils.startActivityWithSerializable(activity, WebViewActivity.class, param);
                        }
                    }
                });
                break;
            }

            case 100012: {
                Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
                break;
            }

            default:
                break;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The reload depends only on needReload, which page script set through the bridge.
        if (needReload) {
            mWebView.reload();
        }

    }

    @Override
    protected void onDestroy() {
        // The presenter is only created in initViews(), hence the null check.
        if (presenter != null) {
            presenter.onDestory();
        }
        // the room connection opened for the buy notice
        if (rtmSession != null) {
            rtmSession.close();
        }
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same history-first rule as the top back button.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void callPay(int type, final String payInfo) {
        // Nothing happens for a blank payInfo or for a type other than 1 or 2.
        if (StringUtils.isNotBlank(payInfo)) {
            if (1 == type) {

                // payV2 blocks until the payment UI finishes, so it runs on a new thread. Its
                // result goes back through activityRef as message 100001, so the toast and
                // navigation in onMessage run there instead of on this thread.
                final Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(activity);
                        Map<String, String> result = alipay.payV2(payInfo, true);
                        Message msg = new Message();
                        msg.what = 100001;
                        msg.obj = result;
                        activityRef.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();

            } else if (2 == type) {

                try {
                    // For type 2, payInfo must be JSON with non-empty "token_id" and "services".
                    // If either is missing, the method returns without a toast. Any exception,
                    // including a JSON parse failure, shows the failure toast.
                    JSONObject wechatPayInfo = new JSONObject(payInfo);
                    if (JsonUtils.isNotEmpty(wechatPayInfo)) {
                        String tokenId = JsonUtils.getString(wechatPayInfo,"token_id");
                        String tradeType = JsonUtils.getString(wechatPayInfo,"services");
                        if (StringUtils.allNotEmpty(new String[]{tokenId,tradeType})) {
                            RequestMsg msg = new RequestMsg();
                            //微信统一下单
                            msg.setTokenId(tokenId);
                            msg.setTradeType(tradeType);
                            msg.setAppId(WXInterface.WX_APP_ID);
                            PayPlugin.unifiedAppPay(activity, msg);
                        }
                    }
                } catch (Exception ex) {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    /**
     * 购买记录
     */
    public void broadcastPurchase(){
        // Runs only for enterType "2". A JSONException is only printed, so a partly filled object
        // is still sent.
        if(StringUtils.isNotBlank(enterType) && "2".equals(enterType)){
            JSONObject json = new JSONObject();
            try {
                json.put("code",1000);
                json.put("nickname", userInfo.nickname);
                json.put("productname",productName);
                json.put("num", num);
                json.put("url", url);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The JSON text is encoded with Base64Coder and the CODER_KEY, and line breaks are
            // stripped so the socket message is one line. It is sent only if the room socket was
            // opened in 100004.
            Base64Coder base64CoderJsonStr = new Base64Coder(EmotionOptions.CODER_KEY);
            String json_str = base64CoderJsonStr.encode(json.toString().getBytes());
            LogUtils.debug("TAG",json_str);
            String msg = json_str.replace("\n","");
            if (rtmSession != null) {
                rtmSession.sendMessage(msg);
            }

            // The same fields also go out as a "buy.action" broadcast, whether or not a socket
            // exists.
            Intent intent = new Intent();
            intent.setAction("buy.action");
            intent.putExtra("code",1000);
            intent.putExtra("nickname", userInfo.nickname);
            intent.putExtra("productname",productName);
            intent.putExtra("num", num);
            intent.putExtra("url", url);
            sendBroadcast(intent);
        }
    }
}
