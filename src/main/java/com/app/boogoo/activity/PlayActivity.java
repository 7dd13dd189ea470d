/*
 * Plays one recorded video, taken from the "videoModel" intent extra, in full screen, and lays a
 * follow header, chat list, like hearts, a product panel and gift banners over it. onCreate sets
 * the content binding before super.onCreate, then setUpPlayer builds a VideoPlayer that reports
 * its state to messageHandler, which drives the play button, seek bar and finish overlay.
 * Presenter callbacks such as setCollectionStatus and playGiftAnim update the screen. Sent gifts
 * go into a shared queue that two banner slots, B before A, drain as their animation chains end. A
 * global layout listener detects the soft keyboard and posts what codes that onMessage handles by
 * resizing bottomLayout.
 */
package com.app.boogoo.activity;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.ChatLineAdapter;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.BasicUserInfoModel;
import com.app.boogoo.bean.ChatLineModel;
import com.app.boogoo.bean.GiftAnimationModel;
import com.app.boogoo.bean.GiftBean;
import com.app.boogoo.bean.OnlineListModel;
import com.app.boogoo.bean.PicViewBean;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.bean.VideoBean;
import com.app.boogoo.bean.VideoGiftBean;
import com.app.boogoo.databinding.ActivityPlayLayoutBinding;
import com.app.boogoo.db.AppConfigManager;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.dialog.TitleAndContentDialog;
import com.app.boogoo.fragment.DialogGiftFragment;
import com.app.boogoo.fragment.DialogNewShareFragment;
import com.app.boogoo.fragment.DialogPersonalInfoNewFragment;
import com.app.boogoo.fragment.DialogPicViewFragment;
import com.app.boogoo.fragment.LiveProductFragment;
import com.app.boogoo.mvp.contract.CollectionContract;
import com.app.boogoo.mvp.contract.CommonContract;
import com.app.boogoo.mvp.contract.PlayContract;
import com.app.boogoo.mvp.presenter.CollectionPresenter;
import com.app.boogoo.mvp.presenter.CommonPresenter;
import com.app.boogoo.mvp.presenter.PlayPresenter;
import com.app.boogoo.player.VideoPlayer;
import com.app.boogoo.player.VideoSurfaceCallback;
import com.app.boogoo.player.util.TimeFormatter;
import com.app.boogoo.util.ImageUrlUtils;
import com.app.boogoo.util.JsonUtils;
import com.app.boogoo.util.KeyboardUtils;
import com.app.boogoo.util.TextFilter;
import com.app.libcommon.dialog.LoadingDialog;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.LogUtils;
import com.app.libcommon.util.ScreenUtils;
import com.app.libcommon.util.StringUtils;
import com.app.libcommon.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.util.Cocos2dxGift;
import org.json.JSONObject;

/**
 * Besides the base activity, it serves as callback for the personal info dialog (photo and follow
 * clicks), for the picture viewer's dismissal, and as view for the collection and play presenters.
 */
public class PlayActivity extends BaseActivity implements DialogPersonalInfoNewFragment.PersonalInfoNewCallback, DialogPicViewFragment.DismissListener, CollectionContract.View, PlayContract.View {


    /**
     * Built anew on every setUpPlayer call; a previous instance is released and its surface
     * callback removed first.
     */
    private VideoPlayer player;
    private VideoSurfaceCallback surfaceCallback;
    /**
     * Read by almost every handler for the anchor's userid, videoid and names, so setUpPlayer must
     * have run before any click or presenter callback arrives.
     */
    private VideoBean video;
    /**
     * Its userid and token go with every presenter request made here.
     */
    private BasicUserInfoDBModel loginUser;
    private CollectionContract.Presenter collectionPresenter;
    private PlayContract.Presenter playPresenter;
    private org.cocos2dx.lib.util.Cocos2dxViewHelper cocosViewHelper = new org.cocos2dx.lib.util.Cocos2dxViewHelper(); //CocosView helper class
    private Cocos2dxGift giftHelper = new Cocos2dxGift();
    ActivityPlayLayoutBinding mBinding;
    private BasicUserInfoModel userInfoModel = new BasicUserInfoModel();
    private DialogPersonalInfoNewFragment mPersonalInfoDialog;
    private CommonContract.Presenter commonPresenter;
    /**
     * Holds the last value from setCollectionStatus; toggleCollection sends "1" when it is true
     * and "0" when it is false, and the personal info dialog receives it on open.
     */
    private boolean collected = false;
    /**
     * Read from the intent with false as default and only passed on to the personal info dialog.
     */
    private boolean isPersonalAnchor = false;
    ChatLineAdapter chatAdapter;
    private LiveProductFragment productFragment;
    /**
     * Both what codes are posted through activityRef by layoutListener and handled in onMessage.
     * They must differ from each other and from 300001, the other code onMessage switches on.
     */
    private final int keyboardShownWhat = 0xe;
    private final int keyboardHiddenWhat = 0xc;
    /**
     * Zero means no height has been measured yet. The first layout pass only records a value, so a
     * keyboard message is posted only when a later pass sees a different height.
     */
    private int lastDisplayHeight;//上一次视窗高度
    /**
     * Only started while likeEnabled is true, so a new 10-second cooldown begins only after the
     * previous one has finished.
     */
    private LikeCooldownTimer likeTimer;

    /**
     * Each banner slot gets its own Animation instances because the listeners that chain its steps
     * are set per instance. Slot A draws into viewGift and slot B into viewGiftS.
     */
    private Animation animationIna;//A的动画
    private Animation animationOuta;
    private Animation animationIn;
    private Animation animationPina;
    private Animation animationInb;//B的动画
    private Animation animationOutb;
    private Animation animationInTextb;
    private Animation animationPinb;

    /**
     * The model each slot is showing. The slot's entrance listener reads it when the fade-in ends,
     * to run the count-up for that gift's number.
     */
    private GiftAnimationModel giftInfoa;//A对象
    private GiftAnimationModel giftInfob;//B对象

    /**
     * Compares the window's visible frame with the root view height on each layout pass to tell
     * whether the soft keyboard is up.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    mBinding.playerRoot.getWindowVisibleDisplayFrame(r);
                    int screenHeight = mBinding.playerRoot.getRootView().getHeight();
                    int displayHeight = r.height();
                    // The part of the root view not covered by the visible frame. For example, a
                    // 1920 px root with a 1100 px visible frame gives 820.
                    int heightDifference = screenHeight - (r.bottom - r.top);
                    if (lastDisplayHeight == 0)
                        lastDisplayHeight = displayHeight;
                    else if (lastDisplayHeight != displayHeight) {
                        lastDisplayHeight = displayHeight;
                        // More than a third of the screen hidden counts as keyboard shown. With a
                        // 1920 px root the threshold is 640, so 820 is shown and a 70 px status
                        // strip is not.
                        boolean visible = heightDifference > screenHeight / 3;
                        LogUtils.debug("TAG", "heightDifference=" + heightDifference);
                        if (visible) {
                            // The covered height goes along as msg.obj; onMessage subtracts it
                            // from the screen height when resizing bottomLayout.
                            activityRef.obtainMessage(keyboardShownWhat, heightDifference).sendToTarget();
                        } else {
                            activityRef.obtainMessage(keyboardHiddenWhat).sendToTarget();
                        }
                    }
                }
            };
    /**
     * True from the moment the product panel is opened until its dismiss listener calls
     * onProductPanelClosed. While true, the shop car button opens ShopCarActivity instead.
     */
    private boolean productPanelShown = false;


    /**
     * Only the collection and play presenters get this activity as their view; the common
     * presenter is created without one.
     */
    @Override
    public void initViews() {
        collectionPresenter = new CollectionPresenter(this);
        playPresenter = new PlayPresenter(this);
        commonPresenter = new CommonPresenter();
    }

    /**
     * Adds the two actions that the receiver from createReceiver switches on.
     */
    @Override
    protected void initIntentFilter() {
        super.initIntentFilter();
        intentFilter.addAction("follow.action");
        intentFilter.addAction("close.action");
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        // On "follow.action" the follow state is queried again from the server; on "close.action"
        // this screen finishes.
        return new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                switch (intent.getAction()) {
                    case "follow.action":
                        queryFollowState();
                        break;
                    case "close.action":
                        ActivityUtils.finishActivity(activity);
                        break;

                }
            }
        };
    }

    /**
     * Detaches all three presenters and frees the player before the base teardown.
     */
    @Override
    protected void onDestroy() {
        if (collectionPresenter != null)
            collectionPresenter.onDestory();
        if (playPresenter != null)
            playPresenter.onDestory();
        if (player != null) {
            player.release();
        }
        if (commonPresenter != null) {
            commonPresenter.onDestory();
        }

        // App.chatLines is shared application state, so clearing it here keeps this video's chat
        // from appearing on the next screen that uses the list.
        App.chatLines.clear();
        super.onDestroy();
    }

    /**
     * Playback is paused on leaving the foreground. onResume does not restart it, so the user has
     * to tap play again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.debug("TAG", "onPause.status=" + player.getStatus());
        player.pause();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.debug("TAG", "onResume.status=" + player.getStatus());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }

        }, 1000);

    }

    /**
     * The binding is created before super.onCreate, and setUpPlayer runs after it.
     * setUpPlayer needs both mBinding and the collectionPresenter that initViews creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 在显示的时候可保持屏幕常亮;在程序退出后失效。
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, content is laid out under a transparent status bar; older versions
            // hide the status bar with a full-screen flag instead. setUpPlayer adds a status bar
            // margin to the header for the first case.
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // 状态栏背景颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0x00000000);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_play_layout);
        super.onCreate(savedInstanceState);

        // initCocosView runs after setUpPlayer; it only adds the transparent GL view to
        // giftLayout.
        setUpPlayer();
        initCocosView();
    }

    /**
     * Runs from onCreate and again from onNewIntent. It reads the user and video, fills the header
     * and cover, replaces the player, then rebuilds the user info, click listeners, chat list and
     * gift animations for the current video.
     */
    private void setUpPlayer() {
        mBinding.playerRoot.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        loginUser = BasicUserInfoManager.getInstance().getUserInfo();
        // The "Loading" config value is parsed as JSON for the loading dialog text. Any failure,
        // including a missing or malformed value, is only printed and setup continues.
        try {
            String loading = AppConfigManager.getInstance().getValue("Loading");
            JSONObject loadingObj = new JSONObject(loading);
            LoadingDialog.setLoadingText(activity, JsonUtils.getString(loadingObj, "Title"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The video extra must be present, since the following lines dereference it straight away.
        video = (VideoBean) intent.getSerializableExtra("videoModel");
        isPersonalAnchor = getIntent().getBooleanExtra("isPersonalAnchor", false);
        LogUtils.debug("TAG", "isPersonalAnchor=" + isPersonalAnchor);

        // The follow button is shown only when the video belongs to another user; it stays in its
        // layout state for the viewer's own videos.
        if (!video.userid.equals(loginUser.userid)) {
            mBinding.liveTop.followBtn.setVisibility(View.VISIBLE);
        }

        // The answer arrives asynchronously in setCollectionStatus.
        queryFollowState();

        mBinding.liveTop.anchorName.setText(video.nickname);
        mBinding.liveTop.anchorHead.setImageURI(video.headurl);
        mBinding.liveTop.watchNumber.setText(String.format(getString(R.string.watch_number), video.playnum));
        // The cover stays visible until playback starts: the ready message, a play click or a seek
        // hides it.
        mBinding.defaultImg.setImageURI(ImageUrlUtils.appendWidth250(video.barcoverurl));
        mBinding.defaultImg.setVisibility(View.VISIBLE);

        // Releasing the old player and removing its surface callback before creating the new one
        // stops the old instance from receiving the surface's events.
        if (player != null) {
            player.release();
            mBinding.playerSurfaceView.getHolder().removeCallback(surfaceCallback);
        }
        // The player reports its state changes to messageHandler on the main thread.
        player = new VideoPlayer(context, mBinding.playerSurfaceView, messageHandler, video.playaddress);
        mBinding.playerSurfaceView.setVisibility(View.VISIBLE);
        surfaceCallback = new VideoSurfaceCallback(player);
        mBinding.playerSurfaceView.getHolder().addCallback(surfaceCallback);
        // After prepare, the player's ready message (what 1 in messageHandler) sets the seek bar
        // range and starts playback.
        player.prepare();
        mBinding.playerSeekBar.setOnSeekBarChangeListener(seekbarListener);
        if (Build.VERSION.SDK_INT >= 21) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The top margin equals the status bar height so the header clears the transparent
            // bar; the left margin is 15 px.
            params.setMargins(15, statusBarHeight, 0, 0);
            mBinding.liveTop.topLayout.setLayoutParams(params);
        }

        // Must run before the personal info or picture dialogs open, since both read
        // userInfoModel.
        fillUserInfo();

        bindClickListeners();
        initChatList();
        initGiftAnimations();

    }

    /**
     * 请求关注状态
     */
    private void queryFollowState() {
        // Needs loginUser and video, so it can only run once setUpPlayer has loaded them.
        collectionPresenter.isCollectioned(loginUser.userid, loginUser.token, video.userid);
    }

    /**
     * The adapter's RoomBean carries only the anchor's userid; the chat line listener has no
     * callbacks.
     */
    private void initChatList() {


        RoomBean roomBean = new RoomBean();
        BasicUserInfoDBModel userInfo = new BasicUserInfoDBModel();
        userInfo.userid = video.userid;
        roomBean.setUserInfoDBModel(userInfo);

        chatAdapter = new ChatLineAdapter(roomBean);
        chatAdapter.setListener(new ChatLineAdapter.ChatLineListener() {
        });

        mBinding.chatLayout.chatList.setAdapter(chatAdapter);
    }

    /**
     * Adds a transparent Cocos2d-x GL view sized to the full screen into giftLayout, so it draws
     * over the video.
     */
    private void initCocosView() {
        cocosViewHelper.init(this, 0);//设置context供引擎使用
        Cocos2dxGLSurfaceView.GLConfig config = new Cocos2dxGLSurfaceView.GLConfig();//自定义GLSurfaceView的GL配置
        config.transparent = true;
        config.width = ScreenUtils.getScreenWidth(this);
        config.height = ScreenUtils.getScreenHeight(this);
        cocosViewHelper.setConfig(config);
        //获取要显示的视图，并添加到需要添加的地方
        FrameLayout gameView = cocosViewHelper.getView();
        mBinding.giftLayout.addView(gameView);
    }

    /**
     * The product button and the shop car button both go to toggleProductPanel.
     */
    private void bindClickListeners() {
        mBinding.bottomLayout.setOnClickListener(this::onKeyboardCloseClicked);

        mBinding.liveTop.closeBtn.setOnClickListener(this::onExitClicked);
        mBinding.backBtn.setOnClickListener(this::onBackClicked);
        mBinding.playerPlayBtn.setOnClickListener(this::onPlayPauseClicked);
        mBinding.playerReplayBtn.setOnClickListener(this::onReplayClicked);
        mBinding.liveTop.followBtn.setOnClickListener(this::onCollectClicked);

        mBinding.liveTop.anchorHead.setOnClickListener(this::onPersonalInfoClicked);
        mBinding.playerGoodstuff.setOnClickListener(this::onProductClicked);
        mBinding.shareBtn.setOnClickListener(this::onShareClicked);

        mBinding.giftBtn.setOnClickListener(this::onGiftClicked);
        mBinding.praiseBtn.setOnClickListener(this::onLikeClicked);
        mBinding.chatBtn.setOnClickListener(this::onInputClicked);
        mBinding.giftView.sendBtn.setOnClickListener(this::onSendClicked);//回车钮
        mBinding.liveAddShopcar.setOnClickListener(this::onShopcarButtonClicked);//商品按钮

    }

    /**
     * A tap on the bottom area hides the keyboard and closes the product panel if it is open;
     * dismissing the panel reaches onProductPanelClosed through its dismiss listener.
     */
    final void onKeyboardCloseClicked(View view) {
        KeyboardUtils.hideKeyboard(mBinding.giftView.chatInput, activity);

        if (productPanelShown && productFragment != null) {
            productFragment.dismiss();
        }
    }


    final void onExitClicked(View view) {
        ActivityUtils.finishActivity(activity);
    }

    final void onBackClicked(View view) {
        ActivityUtils.finishActivity(activity);
    }

    /**
     * When getStatus returns 0 the player is started and the icon switches to the stop image; any
     * other status pauses without changing the icon here. The cover image is hidden in both cases.
     */
    final void onPlayPauseClicked(View view) {
        mBinding.defaultImg.setVisibility(View.GONE);
        if (player != null) {
            if (player.getStatus() == 0) {
                player.start();

                mBinding.playerPlayBtn.setImageResource(R.drawable.btn_playback_stop);
            } else {
                player.pause();
            }
        }
    }

    /**
     * Hides the finish overlay shown by the completion message and starts the video again.
     */
    final void onReplayClicked(View view) {
        mBinding.lyPlayFinish.setVisibility(View.GONE);
        mBinding.playerPlayBtn.setImageResource(R.drawable.btn_playback_stop);
        if (player != null) {
            player.replay();

        }
    }

    final void onCollectClicked(View view) {
        toggleCollection();
    }

    /**
     * showCollected is 0 for the viewer's own video and 1 otherwise. The dialog gets the current
     * collected flag and calls back into onContactClick and onPhotoClick.
     */
    final void onPersonalInfoClicked(View view) {
        //自已的不显示关注按钮
        int showCollected = video.userid.equals(loginUser.userid) ? 0 : 1;

        mPersonalInfoDialog = DialogPersonalInfoNewFragment.newInstance(userInfoModel, collected, showCollected, isPersonalAnchor);
        mPersonalInfoDialog.setCallback(this);
        mPersonalInfoDialog.show(getSupportFragmentManager(), "dialogPersonalInfoFragment");
    }

    final void onProductClicked(View view) {
        toggleProductPanel();
    }

    /**
     * Builds the share dialog from the "VideoShare" config JSON. The share URL is the configured
     * Url with the viewer, anchor and video ids appended as query parameters, for example
     * base?userid=7&heightuserid=9&Videoid=3. If parsing throws, no dialog appears.
     */
    final void onShareClicked(View view) {
        String value = AppConfigManager.getInstance().getValue("VideoShare");
        try {
            JSONObject obj = new JSONObject(value);
            final String TITLE = JsonUtils.getString(obj, "Title");
            final String CONTENT = JsonUtils.getString(obj, "Content");
            final String CONTENTWX = JsonUtils.getString(obj, "ContentWxFriend");
            final String CONTENTWB = JsonUtils.getString(obj, "ContentWb");
            final String URL = JsonUtils.getString(obj, "Url") + "?userid="
                    + loginUser.userid + "&heightuserid=" + video.userid + "&Videoid=" + video.videoid;
            final String IMAGE = ImageUrlUtils.appendWidth150(video.barcoverurl);
            DialogNewShareFragment shareDialog = new DialogNewShareFragment.Builder()
                    .setUserId(video.userid)
                    .setType("1")
                    .setTitle(TITLE)
                    .setContent(CONTENT)
                    .setContentWxFriend(CONTENTWX)
                    .setContentWb(CONTENTWB)
                    .setUrl(URL)
                    .setCoverUrl(IMAGE)
                    .build();
            shareDialog.show(getSupportFragmentManager(), "");

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * A send goes through playPresenter with the chosen gift id and count; its result comes back
     * in playGiftAnim.
     */
    final void onGiftClicked(View view) {
        DialogGiftFragment dialog = new DialogGiftFragment();
        dialog.setOnGiftSendListener(new DialogGiftFragment.OnGiftSendListener() {
            @Override
            public void onSendGift(int giftid, int count) {
                playPresenter.sendVideoGift(loginUser.userid, loginUser.token, video.userid, video.videoid, giftid, count);
            }

            @Override
            public void onRechargeClick() {
                ActivityUtils.startActivity(activity, NewRechargeActivity.class);
            }
        });
        dialog.show(getSupportFragmentManager(), "dialogGiftFragment");

    }

    /**
     * Hides the keyboard first, then sendLike applies its 200 ms throttle.
     */
    private void onLikeClicked(View view) {
        KeyboardUtils.hideKeyboard(mBinding.giftView.chatInput, activity);
        sendLike();

    }

    /**
     * Shows the input row, focuses the field and opens the keyboard. The layout listener then
     * reports the keyboard, and onMessage resizes bottomLayout.
     */
    void onInputClicked(View view) {
        mBinding.giftView.inputLayout.setVisibility(View.VISIBLE);
        mBinding.giftView.chatInput.setFocusable(true);
        mBinding.giftView.chatInput.setFocusableInTouchMode(true);
        mBinding.giftView.chatInput.requestFocus();
        mBinding.bottomMenu.setVisibility(View.GONE);
        KeyboardUtils.showKeyboard(mBinding.giftView.chatInput, activity);
    }

    /**
     * A gift request went through: the loading dialog, if one is shown, is closed.
     */
    private void onRequestSuccess() {
        hideDialog();
    }

    /**
     * All checks on the text are in sendChatMassage.
     */
    private void onSendClicked(View view) {
        sendChatMassage();
    }


    private void onShopcarButtonClicked(View v) {
        toggleProductPanel();
    }

    /**
     * The first click opens the product panel and slides the shop car button from offset -25 dp to
     * 0. While the panel is open, a click starts ShopCarActivity instead of closing the panel.
     */
    private void toggleProductPanel() {

        if (!productPanelShown) {
            productPanelShown = true;
            productFragment = new LiveProductFragment(video.userid, activityRef);
            productFragment.setDismissListener(this::onProductPanelClosed);
            productFragment.show(getSupportFragmentManager(), "");
            animateProductPanel(-25, 0);
            // Brings the shop car button in front of its siblings so the panel does not cover it.
            mBinding.liveAddShopcar.bringToFront();
        } else {
            ActivityUtils.startActivity(activity, ShopCarActivity.class);
        }


    }

    /**
     * Runs when the panel is dismissed: the flag is reset so the next click opens the panel again,
     * and the button slides back to -25 dp.
     */
    final void onProductPanelClosed() {
        productPanelShown = false;
        animateProductPanel(0, -25);

    }


    /**
     * Animates the button's right margin in dp over 500 ms; applyProductPanelOffset applies each
     * frame.
     */
    private void animateProductPanel(int from, int to) {
        ValueAnimator productOffsetAnimator = ValueAnimator.ofFloat(from, to);
        productOffsetAnimator.setDuration(500);
        productOffsetAnimator.addUpdateListener(this::applyProductPanelOffset);
        productOffsetAnimator.start();
    }

    /**
     * Each frame sets new layout params: right-aligned, 85 dp from the top, with the animated
     * value as the right margin. At -25 dp the button sticks out past the right edge; at 0 it sits
     * flush.
     */
    void applyProductPanelOffset(ValueAnimator animation) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        float offset = (float) animation.getAnimatedValue();
        params.setMargins(0, ScreenUtils.dpToPx(context, 85), ScreenUtils.dpToPx(context, offset), 0);
        mBinding.liveAddShopcar.setLayoutParams(params);
    }


    /**
     * Copies the video's uploader fields into the model shown by the personal info and picture
     * dialogs. The pictures start with the head image followed by any imglist entries, so a video
     * with two images gives three pictures.
     */
    private void fillUserInfo() {
        userInfoModel.headurl = video.headurl;
        userInfoModel.area = video.hometown;
        userInfoModel.idx = video.idx;
        userInfoModel.nickname = video.nickname;
        userInfoModel.sign = video.sign;
        userInfoModel.pics.clear();
        userInfoModel.pics.add(video.headurl);
        userInfoModel.sex = video.sex;
        userInfoModel.height = video.height;
        userInfoModel.bhw = video.bhw;
        userInfoModel.weight = video.weight;
        userInfoModel.Userid = video.userid;
        if (video.imglist != null) {
            userInfoModel.pics.addAll(video.imglist);
        }
    }

    /**
     * Handles the keyboard codes posted by layoutListener and code 300001, which only swaps the
     * shop car icon for its red-point image.
     */
    @Override
    public void onMessage(Message msg) {

        switch (msg.what) {
            case keyboardHiddenWhat:
                // With the keyboard gone, bottomLayout returns to full screen size, the input view
                // is hidden and the bottom menu comes back.
                if (mBinding.bottomLayout != null) {

                    ViewGroup.LayoutParams params = mBinding.bottomLayout.getLayoutParams();

                    params.height = App.screenMetrics.heightPixels;

                    params.width = App.screenMetrics.widthPixels;
                    mBinding.bottomLayout.setLayoutParams(params);
                    if (mBinding.giftView.getRoot().getVisibility() == View.VISIBLE) {
                        mBinding.giftView.getRoot().setVisibility(View.GONE);
                        mBinding.giftView.getRoot().clearFocus();
                        mBinding.bottomMenu.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case keyboardShownWhat:

                if (mBinding.bottomLayout != null) {
                    int buttomBarHeight = ScreenUtils.getNavigationBarHeight(activity);//获取虚拟键盘的高，有些没有
                    ViewGroup.LayoutParams params = mBinding.bottomLayout.getLayoutParams();

                    // From API 21 on, the navigation bar and status bar heights are added back
                    // because content extends under the system bars. For example, 1920 - 820 + 0 +
                    // 60 gives a 1160 px bottomLayout.
                    if (Build.VERSION.SDK_INT >= 21) {
                        params.height = App.screenMetrics.heightPixels - (Integer) msg.obj + buttomBarHeight
                                + ScreenUtils.getStatusBarHeight(this);
                        LogUtils.debug("TAG", "params.height=" + params.height);
                    } else {
                        params.height = App.screenMetrics.heightPixels - (Integer) msg.obj;
                        LogUtils.debug("TAG", "params.height=" + params.height);
                    }

                    params.width = App.screenMetrics.widthPixels;

                    mBinding.bottomLayout.setLayoutParams(params);
                    // The input view is shown only when it is currently gone, so repeated shown
                    // messages do not toggle it.
                    if (mBinding.giftView.getRoot().getVisibility() == View.GONE) {
                        mBinding.giftView.getRoot().setVisibility(View.VISIBLE);
                        mBinding.giftView.getRoot().findFocus();
                        mBinding.bottomMenu.setVisibility(View.GONE);
                    }
                }
                break;
            case 300001:
                mBinding.liveAddShopcar.setImageResource(R.drawable.icon_add_shop_car_redpoint);
                break;
        }

    }


    // 播放器消息处理
    private Handler messageHandler = new Handler(new Handler.Callback() {

        // Maps the player's what codes to UI changes: 1 starts playback and sets the time range, 4
        // syncs progress, 2 shows the finish overlay, 6 and 8 swap the play icon, and 7 chooses
        // the icon from the status in msg.obj. Returning false lets the Handler's own
        // handleMessage run as well.
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    LogUtils.debug("TAG", "msg_player_onCompletiion");

                    hideDialog();

                    mBinding.lyPlayFinish.setVisibility(View.VISIBLE);
                    mBinding.playerPlayBtn.setEnabled(true);
                    mBinding.playerPlayBtn.setImageResource(R.drawable.btn_playback_play);

                    break;
                case 8:

                    mBinding.playerPlayBtn.setImageResource(R.drawable.btn_playback_play);
                    break;
                case 4:
                    if (player != null) {
                        mBinding.playerSeekBar.setProgress((int) player.getCurrentPosition());
                        mBinding.playerCurrentTime.setText(TimeFormatter.format((int) player.getCurrentPosition()));
                    }
                    break;
                case 7:
                    // msg.obj must hold an Integer; only status 2 shows the play icon, and every
                    // other status shows the stop icon.
                    int status = (int) msg.obj;

                    if (status == 2) {
                        mBinding.playerPlayBtn.setImageResource(R.drawable.btn_playback_play);
                    } else {
                        mBinding.playerPlayBtn.setImageResource(R.drawable.btn_playback_stop);
                    }

                    break;
                case 6:
                    mBinding.playerPlayBtn.setImageResource(R.drawable.btn_playback_stop);
                    break;
                // Reports the view through ClickToWatch, closes the loading dialog and uses the
                // duration as the seek bar range before starting.
                case 1:
                    // 进入播放
                    playPresenter.ClickToWatch(loginUser, video.videoid);
                    hideDialog();
                    if (player != null) {
                        long duration = player.getDuration();
                        // The seek bar uses the same units as getDuration and getCurrentPosition,
                        // so case 4 and onStopTrackingTouch can pass values through unchanged. The
                        // duration is cast to int here.
                        mBinding.playerSeekBar.setMax((int) duration);
                        mBinding.playerTotalTime.setText(TimeFormatter.format((int) duration));
                        player.start();
                    }
                    mBinding.playerCurrentTime.setText(TimeFormatter.format(0));

                    mBinding.playerPlayBtn.setImageResource(R.drawable.btn_playback_stop);
                    mBinding.defaultImg.setVisibility(View.GONE);

                    break;
            }

            return false;
        }
    });


    /**
     * 点赞计数与冷却状态
     */
    private int likeCount = 0;
    /**
     * Cleared by the cooldown timer's ticks and set again by onFinish; it controls only whether
     * sendLike starts a new timer.
     */
    private boolean likeEnabled = true;

    /**
     * 点赞时间差 0.2S
     */
    private long lastLikeTime = 0;

    /**
     * A tap counts only if more than 200 ms have passed since the last counted one. For example,
     * taps at 1000 and 1150 ms count once, and a tap at 1250 ms counts again. Every counted tap
     * sends a like and adds a heart, whatever the cooldown state.
     */
    private void sendLike() {

        try {
            //防止方法被多次调用
            if (System.currentTimeMillis() - lastLikeTime > 200) {

                lastLikeTime = System.currentTimeMillis();

                if (likeEnabled) {
                    // Ten seconds with one-second ticks. While it runs, likeEnabled is false and
                    // no new timer starts; onFinish sets likeEnabled back to true and resets
                    // likeCount.
                    likeTimer = new LikeCooldownTimer(10 * 1000, 1000);
                    likeTimer.start();
                }

                likeCount++;

                commonPresenter.sendLike(loginUser.userid, loginUser.token, video.userid);
                //发送点赞子弹屏飞心
                if (mBinding.periscopeLayout != null) {
                    mBinding.periscopeLayout.addHeart();
                }

            }
        } catch (NumberFormatException e) {

            e.printStackTrace();
        }

    }

    /**
     * 播放进度条拖动监听事件
     */
    private SeekBar.OnSeekBarChangeListener seekbarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        // Seeking happens only when the finger is lifted. A status of -1 snaps the bar back to 0
        // without seeking; otherwise playback starts and jumps to the dragged position.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (player != null) {
                if (player.getStatus() == -1) {
                    seekBar.setProgress(0);
                    return;
                }

                int position = seekBar.getProgress();

                player.start();
                player.seekTo(position);
            }
            mBinding.playerPlayBtn.setImageResource(R.drawable.btn_playback_stop);
            mBinding.defaultImg.setVisibility(View.GONE);
        }
    };


    /**
     * 关注收藏 点击
     */
    private void toggleCollection() {
        if (collected) {
            collectionPresenter.collectioned(loginUser.userid, loginUser.token, video.userid, "1");
        } else {
            collectionPresenter.collectioned(loginUser.userid, loginUser.token, video.userid, "0");
        }
    }

    /**
     * 聊天发送点击
     */
    private void sendChatMassage() {

        if (mBinding.giftView.chatInput.getText().length() > 0) {
            String msg = mBinding.giftView.chatInput.getText().toString();
            String charString = TextFilter.filter(msg);

            ChatLineModel chatLineModel = new ChatLineModel();
            ChatLineModel.from chatFrom = new ChatLineModel.from();
            chatFrom.name = loginUser.nickname;
            chatFrom.uid = String.valueOf(loginUser.userid);
            chatLineModel.from = chatFrom;
            chatLineModel.type = 0;
            chatLineModel.message = charString;

            // The oldest line is dropped before adding only when the size is already over 100, so
            // a list of 101 goes to 100 and back to 101.
            if (App.chatLines.size() > 100) {
                App.chatLines.remove(0);
            }

            App.chatLines.add(chatLineModel);

            chatAdapter.setData(App.chatLines);

            mBinding.giftView.chatInput.setText("");
        } else {
            ToastUtils.showShortToast(activity, getString(R.string.please_input));
        }


    }

    @Override
    public void playGiftAnim(VideoGiftBean videoGift) {

        if (videoGift != null) {

            if (videoGift.getRet() == 0) {

                onRequestSuccess();
                //发送广播，刷新钻石信息
                Intent intent = new Intent();
                // Broadcasts "refreshDiamonds.action" so other receivers can reload the diamond
                // balance after the gift is paid.
                intent.setAction("refreshDiamonds.action");
                sendBroadcast(intent);
                // The gift's image and data are looked up by id through the common presenter.
                GiftBean giftInfo = commonPresenter.getGifPath(videoGift.getGift().getId());
                // The chat line's gift record names the viewer as sender and the anchor as
                // receiver, with the count from the response.
                GiftBean.AcceptGift source = new GiftBean.AcceptGift();
                source.number = videoGift.getGift().getNum();
                source.type = 61;
                source.code = "0";
                source.giftid = videoGift.getGift().getId();
                OnlineListModel model = new OnlineListModel();
                model.name = loginUser.nickname;
                model.headphoto = loginUser.headurl;
                source.from = model;
                OnlineListModel model1 = new OnlineListModel();
                model1.name = video.nickname;
                model1.headphoto = video.headurl;
                source.to = model1;
                // Only the sender's head image and name, the gift data and the count are used by
                // the banner slots.
                GiftAnimationModel gl = new GiftAnimationModel();
                if (source.from != null) {
                    gl.userheadpoto = source.from.headphoto;
                    gl.from_uname = source.from.name;
                }
                gl.giftmodel = giftInfo;
                gl.giftnum = videoGift.getGift().getNum();
                // The banner is queued before the chat line is added; both appear in the same
                // call.
                enqueueGift(gl);

                ChatLineModel chatLine = new ChatLineModel();
                chatLine.giftmodel = source;
                chatLine.type = 0;
                chatLine.message = "%/%";
                App.chatLines.add(chatLine);
                chatAdapter.setData(App.chatLines);

            } else if (videoGift.getRet() == 1012) {
                TitleAndContentDialog dialog = new TitleAndContentDialog();
                dialog.setListener(new TitleAndContentDialog.OnTitleContentActionListener() {
                    @Override
                    public void onPositive(DialogFragment f) {
                        f.dismiss();
                    }

                    @Override
                    public void onNegative(DialogFragment f) {
                        ActivityUtils.startActivity(activity, NewRechargeActivity.class);
                    }
                });
                dialog.show(getSupportFragmentManager(), "");

            } else if (videoGift.getRet() == 1003) {
                ToastUtils.showShortToast(this, getString(R.string.microom_code_1));
            }

        }
    }

    /**
     * 初始话送礼物动画
     */
    private ArrayList<GiftAnimationModel> giftAniArrays = new ArrayList<>();//存放数据
    private boolean gifPlayingA = false;//播放A的标识
    private boolean gifPlayingB = false;//播放B的标识

    /**
     * Each slot chains its steps: entrance fade-in, then the pin animation on the count with a
     * count-up thread, and when the pin ends, fade-out, clearing the slot flag and taking the next
     * queued gift.
     */
    private void initGiftAnimations() {
        //A的动画
        animationIna = AnimationUtils.loadAnimation(activity, R.anim.fade_in_anim);
        animationIn = AnimationUtils.loadAnimation(activity, R.anim.fade2_in_anim);
        animationOuta = AnimationUtils.loadAnimation(activity, R.anim.fade_out_anim);
        animationPina = AnimationUtils.loadAnimation(activity, R.anim.thepinanim);

        //B的动画
        animationInb = AnimationUtils.loadAnimation(activity, R.anim.fade_in_anim);
        animationInTextb = AnimationUtils.loadAnimation(activity, R.anim.fade2_in_anim);
        animationOutb = AnimationUtils.loadAnimation(activity, R.anim.fade_out_anim);
        animationPinb = AnimationUtils.loadAnimation(activity, R.anim.thepinanim);

        /**A动画显示*/
        animationIna.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The count restarts at x1 for every new banner.
                mBinding.viewGift.giftNumber.setText("x1");
                mBinding.viewGift.giftNumberShadow.setText("x1");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (animationPina != null) {
                    mBinding.viewGift.giftNumber.setVisibility(View.VISIBLE);
                    mBinding.viewGift.giftNumber.startAnimation(animationPina);
                    // The count-up runs from 1 to the gift count of the model this slot was given
                    // in playNextGift.
                    runGifCouontA(giftInfoa);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        /**A数字的显示动画*/
        animationPina.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mBinding.viewGift.itemLayout != null && animationOuta != null) {
                    mBinding.viewGift.itemLayout.startAnimation(animationOuta);
                    // The flag is cleared before the queue is read so that playNextGift can reuse
                    // a free slot, B first, for the next gift.
                    gifPlayingA = false;
                    try {
                        if (giftAniArrays.size() > 0) {
                            playNextGift(giftAniArrays.get(0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        /**B动画显示*/
        animationInb.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mBinding.viewGiftS.giftNumberShadow.setText("x1");
                mBinding.viewGiftS.giftNumber.setText("x1");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (animationPinb != null) {
                    // Slot B starts its pin animation on the shadow text, where slot A uses the
                    // main number text.
                    mBinding.viewGiftS.giftNumberShadow.setVisibility(View.VISIBLE);
                    mBinding.viewGiftS.giftNumberShadow.startAnimation(animationPinb);
                    runGifCouontB(giftInfob);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        /**B关闭数字的显示*/
        animationPinb.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mBinding.viewGiftS.itemLayout != null && animationOutb != null) {
                    mBinding.viewGiftS.itemLayout.startAnimation(animationOutb);
                    gifPlayingB = false;
                    try {
                        if (giftAniArrays.size() > 0) {
                            playNextGift(giftAniArrays.get(0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    //添加列表
    public void enqueueGift(GiftAnimationModel model) {
        giftAniArrays.add(model);
        if (giftAniArrays.size() <= 2 && (gifPlayingA == false || gifPlayingB == false)) {
            playNextGift(giftAniArrays.get(0));
        }
    }

    /**
     * Prefers slot B, then A. The model leaves the queue only when a slot takes it; with both
     * slots busy nothing changes and it stays at the head.
     */
    private void playNextGift(GiftAnimationModel model) {
        //开启B
        if (gifPlayingB == false) {
            gifPlayingB = true;
            //B
            mBinding.viewGiftS.itemLayout.setVisibility(View.VISIBLE);
            mBinding.viewGiftS.itemLayout.startAnimation(animationInb);
            if (model.giftmodel != null && model.giftmodel.imageurl != null) {
                mBinding.viewGiftS.giftImage.setImageURI(ImageUrlUtils.appendWidth80(model.giftmodel.imageurl));
            }
            if (model.userheadpoto != null) {
                mBinding.viewGiftS.userHead.setImageURI(ImageUrlUtils.appendWidth80(model.userheadpoto));
            }

            mBinding.viewGiftS.username.setText(model.from_uname);
            mBinding.viewGiftS.giftImage.startAnimation(animationInTextb);
            giftInfob = model;
            giftAniArrays.remove(model);
        } else if (gifPlayingA == false) {//开启A
            //A
            gifPlayingA = true;
            mBinding.viewGift.itemLayout.setVisibility(View.VISIBLE);
            mBinding.viewGift.itemLayout.startAnimation(animationIna);
            if (model.giftmodel != null && model.giftmodel.imageurl != null) {
                mBinding.viewGift.giftImage.setImageURI(ImageUrlUtils.appendWidth80(model.giftmodel.imageurl));
            }
            if (model.userheadpoto != null) {
                mBinding.viewGift.userHead.setImageURI(ImageUrlUtils.appendWidth80(model.userheadpoto));
            }
            mBinding.viewGift.username.setText(model.from_uname);
            mBinding.viewGift.giftImage.startAnimation(animationIn);
            giftInfoa = model;
            giftAniArrays.remove(model);
        }
    }

    //A
    private void runGifCouontA(final GiftAnimationModel model) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                int mNum = model.giftnum;
                for (int i = 1; i <= mNum; i++) {
                    final int mNums = i;
                    // View updates must run on the UI thread, so each step goes through
                    // runOnUiThread on the activity that Cocos2dxHelper holds.
                    Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            String msg = "x" + mNums;
                            if (animationOuta != null) {
                                animationOuta.start();
                                mBinding.viewGift.giftNumber.setText(msg);
                                mBinding.viewGift.giftNumberShadow.setText(msg);
                                mBinding.viewGift.giftNumberShadow.startAnimation(animationPina);
                                mBinding.viewGift.giftNumber.startAnimation(animationPina);
                            }
                        }
                    });
                    try {
                        Thread.sleep(220);//延迟
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

    }

    //B
    private void runGifCouontB(final GiftAnimationModel model) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                int mNum = model.giftnum;
                for (int i = 1; i <= mNum; i++) {
                    final int mNums = i;
                    Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            String msg = "x" + mNums;
                            if (animationOutb != null) {
                                animationOutb.start();
                                mBinding.viewGiftS.giftNumberShadow.setText(msg);
                                mBinding.viewGiftS.giftNumber.setText(msg);
                                mBinding.viewGiftS.giftNumber.startAnimation(animationPinb);
                                mBinding.viewGiftS.giftNumberShadow.startAnimation(animationPinb);
                            }
                        }
                    });
                    try {
                        Thread.sleep(220);//延迟
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

    }


    /**
     * Wraps each URL in a PicViewBean and opens the viewer at the tapped index, with this activity
     * as its dismiss listener.
     */
    @Override
    public void onPhotoClick(DialogFragment f, String[] urls, int index) {
        List<PicViewBean> mPics = new ArrayList<>();
        for (String url : urls) {
            PicViewBean model = new PicViewBean();
            model.url = url;
            mPics.add(model);
        }
        DialogPicViewFragment dialog = DialogPicViewFragment.newInstance(mPics, index, userInfoModel);
        dialog.setDismissListener(this);
        dialog.show(getSupportFragmentManager(), "picViewFragment");
    }

    /**
     * Closing the picture viewer also closes the personal info dialog it was opened from.
     */
    @Override
    public void onDismiss(DialogFragment dialog) {
        if (mPersonalInfoDialog != null) {
            mPersonalInfoDialog.dismiss();
        }
    }


    /**
     * The dialog's follow action sends the same request as the header's follow button.
     */
    @Override
    public void onContactClick(DialogFragment f) {
        //关注
        toggleCollection();
    }

    /**
     * Followed hides the button; unfollowed shows it only for another user's video. The fans count
     * changes only when the server sends a non-blank value, and an open personal info dialog gets
     * the same state.
     */
    @Override
    public void setCollectionStatus(boolean c, String count) {
        collected = c;
        if (c) {
            mBinding.liveTop.followBtn.setVisibility(View.GONE);
        } else if (!video.userid.equals(loginUser.userid)) {
            mBinding.liveTop.followBtn.setVisibility(View.VISIBLE);
        }
        mBinding.liveTop.followBtn.setSelected(c);
        if (StringUtils.isNotBlank(count)) {
            mBinding.liveTop.fansCount.setText(count);
        }
        if (mPersonalInfoDialog != null) {
            mPersonalInfoDialog.updateCollectionState(c, count);
        }
    }


    /**
     * Reuses this activity for a new video: the intent is replaced first because setUpPlayer reads
     * its extras, and the old player is released during setup.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.debug("TAG", "onNewIntent");
        setIntent(intent);
        setUpPlayer();
    }


    /**
     * 点赞冷却计时器
     */
    private class LikeCooldownTimer extends CountDownTimer {

        /**
         * sendLike creates it with a 10000 ms total and a 1000 ms interval.
         */
        public LikeCooldownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * When the ten seconds end, likes may start a new cooldown and the count starts again from
         * zero.
         */
        @Override
        public void onFinish() {
            likeEnabled = true;
            likeCount = 0;
        }

        /**
         * Each tick, including the first one right after start, keeps likeEnabled false for the
         * rest of the cooldown.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            likeEnabled = false;
        }
    }

}
