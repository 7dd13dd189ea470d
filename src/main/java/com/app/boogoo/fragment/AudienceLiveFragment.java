/*
 * Runs the audience-side controls of a live room on top of BaseLiveFragment: every bound click
 * goes through onClick, and gifts, likes, closing and follow changes go out through the base
 * callback. Follow state comes from CollectionPresenter: sendMessage asks for it when the activity
 * is created and on each "follow.action" broadcast, and setCollectionStatus applies the answer to
 * the follow button, the area text and any open profile dialog. Likes are throttled, tallied in
 * ten-second windows by LikeTimer and sent one by one through CommonPresenter. The product sheet
 * and the shop-car button share productOpen, and the button slides in and out as the sheet opens
 * and closes.
 */
package com.app.boogoo.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.app.boogoo.R;
import com.app.boogoo.activity.ChatRoomActivity;
import com.app.boogoo.activity.ShopCarActivity;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.BasicUserInfoModel;
import com.app.boogoo.bean.PicViewBean;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.base.BaseLiveFragment;
import com.app.boogoo.mvp.contract.CollectionContract;
import com.app.boogoo.mvp.presenter.CollectionPresenter;
import com.app.boogoo.mvp.presenter.CommonPresenter;
import com.app.boogoo.util.KeyboardUtils;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ScreenUtils;
import com.app.libcommon.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AudienceLiveFragment extends BaseLiveFragment implements DialogGiftFragment.OnGiftSendListener,
                                            DialogPersonalInfoNewFragment.PersonalInfoNewCallback,
                                            DialogPicViewFragment.DismissListener,
                                            CollectionContract.View{
    @BindView(R.id.share_btn)
    ImageButton mShareBtn;
    @BindView(R.id.search_report)
    TextView mSearchReport;
    @BindView(R.id.gift_btn)
    ImageButton mGiftBtn;
    @BindView(R.id.goodstuff_btn)
    ImageButton mGoodstuffBtn;
    @BindView(R.id.chat_btn)
    ImageButton mChatBtn;
    @BindView(R.id.close_btn)
    ImageButton mCloseBtn;
    @BindView(R.id.bottom)
    RelativeLayout mBottomLayout;
    @BindView(R.id.collection_status)
    ImageButton mCollectionStatus;
    @BindView(R.id.praise_btn)
    ImageButton mPraiseBtn;
    @BindView(R.id.live_add_shopcar)
    ImageButton mLiveAddShopCar;

    private View rootView;
    private CollectionContract.Presenter collectionPresenter;
    LiveProductFragment productFragment;
    /**
     * Time of the last accepted praise click; initCocosView uses it to drop clicks that come less
     * than 200 ms apart.
     */
    private long lastPraiseTime;

    private final int likeLimit = 172;
    /**
     * Likes accepted in the current window; LikeTimer.onFinish reports it to the callback and
     * resets it to 0.
     */
    private int likeCount = 0;
    //连续点赞计时器
    private boolean likeWindowOpen = true;
    private DialogPersonalInfoNewFragment personalInfoDialog;
    /**
     * Last follow state reported by the presenter; it decides which value submitCollection sends
     * and what the profile dialog is opened with.
     */
    private boolean  collected = false;
    /**
     * Set only by a tap on the follow button, so setCollectionStatus calls
     * onCollectionChanged(true) once for that tap and not for status queries or the profile
     * dialog's contact action.
     */
    private boolean collectionPending = false;
    private boolean isSelf = false;
    private CommonPresenter commonPresenter;
    /**
     * Reused profile model: it is refilled from anchorInfo on each head tap and is also handed to
     * the picture viewer in onPhotoClick.
     */
    BasicUserInfoModel userInfo = new BasicUserInfoModel();

    /**
     * Needs its arguments to work; the no-argument constructor below sets nothing and passes
     * nothing to super, so a fragment created through it gets no anchor, room or isSelf value from
     * here.
     */
    @SuppressLint("ValidFragment")
    public AudienceLiveFragment(BasicUserInfoDBModel anchorInfo, RoomBean realRoom, boolean isSelf) {
        super(anchorInfo, realRoom);
        this.isSelf = isSelf;
    }

    public AudienceLiveFragment(){

    }

    @Override
    protected void configureFilter() {
        super.configureFilter();
        // Adds the follow action to the base filter, so the receiver below queries the follow
        // state again whenever that action is broadcast.
        filter.addAction("follow.action");
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch(action){
                    case "follow.action":
                        // The follow relation changed elsewhere, so the current state is fetched
                        // again.
                        sendMessage();
                        break;
                }
            }
        };
    }

    @Override
    public void preInit() {
        super.preInit();
        // Both presenters must exist before onActivityCreated calls sendMessage, which uses
        // collectionPresenter.
        collectionPresenter = new CollectionPresenter(this);
        commonPresenter = new CommonPresenter();
    }

    @Override
    public void onDestroy() {
        // Skips release if preInit never created the presenter; the presenter is released before
        // the base teardown runs.
        if(collectionPresenter != null) {
            collectionPresenter.onDestory();
        }
        super.onDestroy();
    }

    @Override
    public View getContentView() {
        // The view inflated in onCreateView; it is null until then.
        return rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_audience_live, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The gift and follow buttons are forced visible here; setCollectionStatus hides the
        // follow button later if the anchor is already followed.
        mGiftBtn.setVisibility(View.VISIBLE);
        mCollectionStatus.setVisibility(View.VISIBLE);
        sendMessage();
    }

    public void sendMessage(){
        // Asks whether the viewer follows the anchor; the answer arrives in setCollectionStatus.
        collectionPresenter.isCollectioned(selfInfo.userid, selfInfo.token, anchorInfo.userid);
    }

    //提示点赞
    private void initCocosView() {
        try{
            // A click is accepted only if more than 200 ms have passed since the last accepted
            // one; e.g. clicks at 0, 150 and 250 ms accept 0 and 250, because 150 is within 200 ms
            // of 0 and 250 - 0 = 250.
            if (System.currentTimeMillis() - lastPraiseTime > 200){
                lastPraiseTime = System.currentTimeMillis();
                // The first accepted click while the window is open starts a 10 s timer that ticks
                // every second; its ticks close the window, so further clicks only add to
                // likeCount until onFinish.
                if(likeWindowOpen) {
                    likeTimer2 = new LikeTimer(10000, 1000);
                    likeTimer2.start();
                }
                likeCount++;
                // Keeps the shared room's like total in step locally, and each accepted click is
                // also sent to the server on its own.
                ChatRoomActivity.currentRoom.setLikenum(ChatRoomActivity.currentRoom.getLikenum()+1);

                commonPresenter.sendLike(selfInfo.userid, selfInfo.token, anchorInfo.userid);
                // Without mLoveLayout the like is still counted and sent, but no heart is shown.
                if(mLoveLayout != null) {
                    mLoveLayout.addHeart();
                }
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

    }

    private LikeTimer likeTimer2;
    /**
     * Ten-second like window: while it runs, onTick keeps likeWindowOpen false, and onFinish
     * reports the count and opens the window again.
     */
    private class LikeTimer extends CountDownTimer {
        public LikeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            likeWindowOpen = false;

        }

        @Override
        public void onFinish() {
            // Reports the window's total, e.g. 7 clicks accepted within the 10 s give
            // onLikeCount(7), then clears the count for the next window.
            callback.onLikeCount(likeCount);
            likeWindowOpen = true;
            likeCount = 0;
        }
    }

    @OnClick
    public  void onClick(View view){
        switch (view.getId()){
            case R.id.close_btn:
                if(callback != null) {
                    // Passes the fixed code 2 to the host callback, and only when a callback is
                    // set.
                    callback.onClose(2);
                }
                break;
            case R.id.ly_main:
                // A tap on the main area hides the keyboard and, if the product sheet is showing,
                // dismisses it, which runs hideProductList through the dismiss listener.
                KeyboardUtils.hideKeyboard(mTextMsg, getActivity());
                if(productOpen && productFragment != null){
                    productFragment.dismiss();
                }
                break;
            case R.id.praise_btn:
                KeyboardUtils.hideKeyboard(mTextMsg, getActivity());
                initCocosView();
                break;
            case R.id.gift_btn:
                DialogGiftFragment dialogGiftFragment = new DialogGiftFragment();
                dialogGiftFragment.setOnGiftSendListener(this);
                dialogGiftFragment.show(getChildFragmentManager(), "dialogGiftFragment");
                break;
            case R.id.live_add_shopcar:
                ActivityUtils.startActivity(getActivity(), ShopCarActivity.class);
                break;
            case R.id.goodstuff_btn:
                toggleProductList();
                break;
            case R.id.img_head:
                // Copies the anchor's fields into userInfo; pics is rebuilt with the head image
                // first, e.g. headurl a with pics [b, c] gives [a, b, c].
                if(anchorInfo != null) {
                    userInfo.nickname = anchorInfo.nickname;
                    userInfo.sign = anchorInfo.sign;
                    userInfo.headurl = anchorInfo.headurl;
                    userInfo.idx = anchorInfo.idx;
                    userInfo.pics.clear();
                    userInfo.pics.add(anchorInfo.headurl);
                    if(anchorInfo.pics!=null){
                        userInfo.pics.addAll(anchorInfo.pics);
                    }
                    userInfo.area = anchorInfo.hometown;
                    userInfo.height = anchorInfo.height;
                    userInfo.weight = anchorInfo.weight;
                    userInfo.bhw = anchorInfo.bhw;
                    userInfo.Userid = anchorInfo.userid;
                    // The dialog gets the current follow state; later changes reach it through
                    // updateCollectionState.
                    personalInfoDialog = DialogPersonalInfoNewFragment.newInstance(userInfo, collected, 1, isSelf);
                    personalInfoDialog.setCallback(this);
                    personalInfoDialog.show(getChildFragmentManager(), "dialogPersonalInfoFragment");
                }
                break;
            case R.id.collection_status:
                // Marks this as a user toggle before sending, so the reply triggers
                // onCollectionChanged.
                collectionPending = true;
                submitCollection();
                break;
        }
    }

    /**
     * True from the moment the product sheet opens until its dismiss listener runs
     * hideProductList.
     */
    private boolean productOpen = false;
    private void toggleProductList(){
        // The first tap opens the sheet and slides the shop-car button in; a tap while the sheet
        // is open opens the shop car instead.
        if(!productOpen){
            productOpen  = true;
            productFragment = new LiveProductFragment(anchorInfo.userid, messageHandler);
            productFragment.setDismissListener(this::hideProductList);
            productFragment.show(getChildFragmentManager(), "");
            // The right margin animates from -25 dp to 0 dp, moving the shop-car button 25 dp left
            // while the sheet opens; hideProductList runs it the other way.
            animateProductPanel(-25,0);
        } else {
            //产品单弹出状态，按钮切换为购物车
            ActivityUtils.startActivity(getActivity(), ShopCarActivity.class);
        }
    }

    final void hideProductList(){
        productOpen  = false;
        animateProductPanel(0,-25);
    }

    /**
     * Animates a float from start to end over 500 ms and passes each frame to updateShopCarMargin.
     */
    private void animateProductPanel(int start, int end){
        ValueAnimator va = ValueAnimator.ofFloat(start,end);
        va.setDuration(500);
        va.addUpdateListener(this::updateShopCarMargin);
        va.start();
    }

    void updateShopCarMargin(ValueAnimator animation) {
        // A new LayoutParams is built each frame, keeping the button aligned right with an 85 dp
        // top margin; only the right margin follows the animated value, converted from dp to
        // pixels.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.setMargins(0, ScreenUtils.dpToPx(App.appContext,85), ScreenUtils.dpToPx(App.appContext,(float)animation.getAnimatedValue()),0);
        mLiveAddShopCar.setLayoutParams(layoutParams);
    }

    @OnLongClick
    public boolean onLongClick(View v){
        switch (v.getId()) {
            case R.id.ly_main:

                break;
        }
        return true;
    }

    @Override
    public void onSendGift(int gid, int count) {
        if(callback != null) {
            // A gift chosen in DialogGiftFragment goes to the host with the anchor id as an
            // Integer, the gift id and the count; nothing is sent when no callback is set.
            callback.sendGift(Integer.valueOf(anchorInfo.userid), gid, count);
        }
    }

    @Override
    public void onRechargeClick() {
        if(callback != null) {
            // Recharge from the gift dialog opens the shop through the host, anchored on the
            // bottom bar.
            callback.onOpenShop(mBottomLayout);
        }
    }

    private void submitCollection(){
        // Sends "1" when the last known state is followed and "0" otherwise; the presenter's reply
        // comes back through setCollectionStatus.
        if(collected){
            collectionPresenter.collectioned(selfInfo.userid, selfInfo.token, anchorInfo.userid, "1");
        }else{
            collectionPresenter.collectioned(selfInfo.userid, selfInfo.token, anchorInfo.userid, "0");
        }
    }

    @Override
    public void setCollectionStatus(boolean flag, String areaAndOnline) {
        this.collected = flag;
        // Followed hides the follow button; only a pending button tap triggers
        // onCollectionChanged(true), and the flag is cleared so it fires once per tap.
        if(flag) {
            mCollectionStatus.setVisibility(View.GONE);
            if(callback != null && collectionPending) {
                collectionPending = false;
                callback.onCollectionChanged(true);
            }
        } else {
            mCollectionStatus.setVisibility(View.VISIBLE);
        }

        // Blank area text leaves the current label unchanged.
        if(StringUtils.isNotBlank(areaAndOnline)) {
            mLiveArea.setText(areaAndOnline);
        }
        // Keeps an open profile dialog in step with the new state.
        if(personalInfoDialog != null) {
            personalInfoDialog.updateCollectionState(flag, areaAndOnline);
        }
    }

    @Override
    public void onPhotoClick(DialogFragment view, String[] arrayStr, int position) {
        // Wraps each URL in a PicViewBean in the same order, so position still points at the
        // tapped picture.
        List<PicViewBean> list = new ArrayList<>();
        for(String item : arrayStr){
            PicViewBean bean = new PicViewBean();
            bean.url = item;
            list.add(bean);
        }
        DialogPicViewFragment picViewFragment = DialogPicViewFragment.newInstance(list,position,userInfo);
        picViewFragment.setDismissListener(this);
        picViewFragment.show(getChildFragmentManager(), "picViewFragment");
    }

    @Override
    public void onContactClick(DialogFragment view) {
        // The profile dialog's contact action sends the same toggle but does not set
        // collectionPending, so no onCollectionChanged call follows.
        submitCollection();
    }

    @Override
    public void onDismiss(DialogFragment fragment) {
        // Closing the picture viewer also closes the profile dialog.
        if(personalInfoDialog != null) {
            personalInfoDialog.dismiss();
        }
    }

    @Override
    public void onMessage(Message message) {
        // The base handling runs first; the message code checked below switches the shop-car
        // button to its red-point icon.
        super.onMessage(message);
        switch (message.what) {
            case 300001:
                mLiveAddShopCar.setImageResource(R.drawable.icon_add_shop_car_redpoint);
                break;
        }
    }

}
