/*
 * Shows a share sheet with a grid of five targets: Weibo, WeChat, WeChat Moments, copy link and QR
 * code. Picking one carries out that share with the texts and URLs supplied through Builder.
 * build() copies the builder's values into the fragment's fields through the private constructor.
 * In onActivityCreated the share image is prepared, either decoded from a drawable resource or
 * loaded asynchronously from the cover URL, and then the grid is filled and clicks are wired. The
 * three social shares need that image, and a successful one is reported through the presenter
 * created in preInit().
 */
package com.app.boogoo.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.boogoo.AppConfig;
import com.app.boogoo.R;
import com.app.boogoo.activity.WebViewActivity;
import com.app.boogoo.adapter.base.BaseRecyclerAdapter;
import com.app.boogoo.bean.ShareIconBean;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.databinding.FragmentShareBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.base.BaseNewDialogFragment;
import com.app.boogoo.mvp.presenter.CommonPresenter;
import com.app.boogoo.util.ImageLoader;
import com.app.boogoo.wxapi.ShareListener;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ScreenUtils;
import com.app.libcommon.util.StringUtils;
import com.app.libcommon.util.ToastUtils;
import com.app.boogoo.thirdShare.WeChatShare;
import com.app.boogoo.thirdShare.weibo.WeiboShare;

import java.util.ArrayList;
import java.util.List;

public class DialogNewShareFragment extends BaseNewDialogFragment {


    /**
     * Logged-in user read in onActivityCreated; its token and userid go into each shareLogins
     * report.
     */
    private BasicUserInfoDBModel userInfo;
    private CommonPresenter presenter;
    /**
     * Stays null until setupWindow decodes a resource or the cover loader calls back; while it is
     * null, the Weibo, WeChat and Moments entries do nothing.
     */
    private Bitmap shareBitmap;

    //分享图标
    private int[] shareIconResIds = {R.drawable.icon_share_weibo, R.drawable.icon_share_wechat, R.drawable.icon_share_wechat_circle, R.drawable.icon_share_copyurl, R.drawable.icon_share_qrcode};
    //分享名称
    private String[] shareIconNames = {"新浪微博", "微信", "朋友圈", "复制链接", "二维码"};

    /**
     * Data binding for fragment_share, created in createContentView and used to reach the grid and
     * the cancel button.
     */
    FragmentShareBinding binding;
    BaseRecyclerAdapter<ShareIconBean> adapter;

    /**
     * An instance made this way has every share field null or 0, so the social and copy-link
     * entries do nothing.
     */
    public DialogNewShareFragment() {
    }

    private String shareTitle;
    private String shareContent;
    private String shareContentWxFriend;
    private String shareContentWb;
    private String shareUrl;
    private String shareCoverUrl;
    private String shareUserId;
    private String shareType;
    private String shareExtra;
    private int shareIconRes;
    private String shareQrCodeUrl;

    /**
     * Private so instances come from Builder.build(); the values are kept only in fields, not in
     * the arguments bundle.
     */
    private DialogNewShareFragment(Builder builder) {
        shareTitle = builder.getTitle();
        shareContent = builder.getContent();
        shareContentWxFriend = builder.getContentWxFriend();
        shareContentWb = builder.getContentWb();
        shareUrl = builder.getUrl();
        shareCoverUrl = builder.getCoverUrl();
        shareUserId = builder.getUserId();
        shareType = builder.getType();
        shareExtra = builder.getExtra();
        shareIconRes = builder.getIconRes();
        shareQrCodeUrl = builder.getQrCodeUrl();
    }

    @Override
    public void preInit() {
        presenter = new CommonPresenter();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_share, container, false);
        return binding.getRoot();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 290 dp converted to pixels for the device density; fixedHeight is not declared in this
        // class, so it comes from the base dialog class.
        fixedHeight = ScreenUtils.dpToPx(getContext(), 290.0F);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs first so the share image is being prepared while the grid is built; a network load
        // may still be pending when the user taps an entry.
        setupWindow();
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        List<ShareIconBean> shareIconBeans = createShareIcons();
        adapter = new BaseRecyclerAdapter<>(getContext(), R.layout.item_share, 20);
        binding.setAdapter(adapter);
        // Four columns, so the five entries fill one row of four and a second row of one.
        binding.shareList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter.setData(shareIconBeans);
        adapter.setOnItemClickListener(this::onShareItemClick);
        binding.cancelBtn.setOnClickListener(this::onCloseClick);
    }

    /**
     * Dispatches on the entry's display name, so each case label must match a string in
     * shareIconNames exactly; the QQ labels match no entry and fall through to the default, which
     * does nothing.
     */
    void onShareItemClick(View view, ShareIconBean data) {
        switch (data.getName()) {
            case "新浪微博":
                // Weibo needs its own text and the image; otherwise the tap is ignored with no
                // message.
                if (!TextUtils.isEmpty(shareContentWb) && shareBitmap != null) {
                    new WeiboShare(getActivity(), new ShareListener() {
                        @Override
                        public void callBackSuccess(int errorCode) {
                            // Only success is reported; the last argument differs by channel, "4"
                            // here and "1" and "2" in the WeChat cases.
                            presenter.shareLogins(userInfo.token, userInfo.userid, shareUserId, shareType, shareExtra, "4");
                        }

                        @Override
                        public void callbackError(int errorCode) {

                        }

                        @Override
                        public void callbackCancel(int errorCode) {

                        }
                    }).share(shareTitle, shareContent, shareContentWb, shareUrl, shareBitmap);
                }
                break;
            case "微信":
                // A WeChat chat share needs the title, the content and the image; the final share
                // argument is 0 here and 1 for Moments.
                if (!TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareContent) && shareBitmap != null) {
                    new WeChatShare(getActivity(), new ShareListener() {
                        @Override
                        public void callBackSuccess(int errorCode) {
                            presenter.shareLogins(userInfo.token, userInfo.userid, shareUserId, shareType, shareExtra, "1");
                        }

                        @Override
                        public void callbackError(int errorCode) {

                        }

                        @Override
                        public void callbackCancel(int errorCode) {

                        }
                    }).share(shareTitle, shareContent, shareUrl, shareBitmap, 0);
                }
                break;
            case "朋友圈":
                // Moments passes contentWxFriend as both the title and the description.
                if (!TextUtils.isEmpty(shareContentWxFriend) && shareBitmap != null) {
                    new WeChatShare(getActivity(), new ShareListener() {
                        @Override
                        public void callBackSuccess(int errorCode) {
                            presenter.shareLogins(userInfo.token, userInfo.userid, shareUserId, shareType, shareExtra, "2");
                        }

                        @Override
                        public void callbackError(int errorCode) {

                        }

                        @Override
                        public void callbackCancel(int errorCode) {

                        }
                    }).share(shareContentWxFriend, shareContentWxFriend, shareUrl, shareBitmap, 1);
                }
                break;
            case "复制链接":
                // Copies the URL as plain text to the system clipboard and confirms with a toast;
                // an empty URL does nothing.
                if (!TextUtils.isEmpty(shareUrl)) {
                    ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", shareUrl);
                    clipboardManager.setPrimaryClip(clipData);
                    ToastUtils.showShortToast(getActivity(), "复制成功");
                }
                break;
            case "二维码":
                // Falls back to AppConfig.QRCODE_URL and stores it in the field, so later taps
                // reuse that value.
                if (TextUtils.isEmpty(shareQrCodeUrl)) {
                    shareQrCodeUrl = AppConfig.QRCODE_URL;
                }
                // Opens the QR URL in WebViewActivity without a title bar; unlike the other
                // entries, this one does not need the image.
                WebViewParam webViewParam = new WebViewParam();
                webViewParam.setUrl(shareQrCodeUrl);
                webViewParam.setNotitle(true);
                ActivityUtils.startActivityWithSerializable(getActivity(), WebViewActivity.class, webViewParam);
                break;
            case "QQ空间":
            case "QQ":
            default:
                break;
        }
    }

    void onCloseClick(View view) {
        dismiss();
    }

    /**
     * A resource id above 0 wins and is decoded at once; otherwise a non-blank cover URL is loaded
     * and the bitmap arrives later through the callback; with neither, shareBitmap stays null.
     */
    private void setupWindow() {
        if (shareIconRes > 0) {
            shareBitmap = BitmapFactory.decodeResource(getResources(), shareIconRes);
        } else if (StringUtils.isNotBlank(shareCoverUrl)) {
            ImageLoader.loadBitmap(getActivity(), shareCoverUrl, new ImageLoader.BitmapCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    shareBitmap = bitmap;
                }
            });
        }
    }

    /**
     * Pairs the two arrays by index, so they must match in order; names beyond the icon count are
     * ignored, and a shorter name array throws ArrayIndexOutOfBoundsException.
     */
    private List<ShareIconBean> createShareIcons() {
        List<ShareIconBean> shareIconBeans = new ArrayList<>();
        for (int i = 0; i < shareIconResIds.length; i++) {
            ShareIconBean item = new ShareIconBean();
            item.setIcon(shareIconResIds[i]);
            item.setName(shareIconNames[i]);
            shareIconBeans.add(item);
        }
        return shareIconBeans;
    }

    /**
     * Each setter returns the builder for chaining; values never set stay null, or 0 for iconRes.
     */
    public static class Builder {
        private String title;
        private String content;
        private String contentWxFriend;
        private String contentWb;
        private String url;
        private String coverUrl;
        private String userId;
        private String type;
        private String extra;
        private int iconRes;
        private String qrCodeUrl;

        public Builder() {
        }

        public Builder setTitle(String val) {
            title = val;
            return this;
        }

        public Builder setContent(String val) {
            content = val;
            return this;
        }

        public Builder setContentWxFriend(String val) {
            contentWxFriend = val;
            return this;
        }

        public Builder setContentWb(String val) {
            contentWb = val;
            return this;
        }

        public Builder setUrl(String val) {
            url = val;
            return this;
        }

        public Builder setCoverUrl(String val) {
            coverUrl = val;
            return this;
        }

        public Builder setUserId(String val) {
            userId = val;
            return this;
        }

        public Builder setType(String val) {
            type = val;
            return this;
        }

        public Builder setQrCodeUrl(String val) {
            qrCodeUrl = val;
            return this;
        }

        /**
         * Each call makes a new fragment from the builder's current values, so later setter calls
         * do not affect fragments already built.
         */
        public DialogNewShareFragment build() {
            return new DialogNewShareFragment(this);
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getContentWxFriend() {
            return contentWxFriend;
        }

        public String getContentWb() {
            return contentWb;
        }

        public String getUrl() {
            return url;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getUserId() {
            return userId;
        }

        public String getType() {
            return type;
        }

        public String getExtra() {
            return extra;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }
    }
}
