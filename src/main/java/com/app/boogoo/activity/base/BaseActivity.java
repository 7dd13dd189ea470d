/*
 * Base for app screens: onCreate registers the activity with App, reads the launch intent, wires
 * the top back button, records the class name and calls the subclass's initViews. It then
 * registers an optional broadcast receiver, refreshes the stored user's info and asks a fresh
 * presenter for app config, and onDestroy undoes these steps. Back handling is split between
 * handleBackClick, reached through TopBackClickListener, and dispatchKeyEvent: the tab main screen
 * needs two back presses within two seconds to exit, and a push-opened screen that is the only
 * tracked activity goes to TabMainActivity instead of simply closing.
 */
package com.app.boogoo.activity.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;

import com.app.boogoo.R;
import com.app.boogoo.activity.ChatRoomActivity;
import com.app.boogoo.activity.LoginActivity;
import com.app.boogoo.activity.TabMainActivity;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.NotificationBean;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.handler.MessageListener;
import com.app.boogoo.handler.WeakMessageHandler;
import com.app.boogoo.mvp.contract.CommonContract;
import com.app.boogoo.mvp.contract.base.IView;
import com.app.boogoo.mvp.presenter.CommonPresenter;
import com.app.boogoo.mvp.presenter.GetUserInfoPresenter;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ToastUtils;

/**
 * Description: 基类Activity
 */
public abstract class BaseActivity extends FragmentActivity implements MessageListener , IView {

    public Context                  context;
    public Activity                 activity;
    protected Intent                intent;
    public WeakMessageHandler<BaseActivity> activityRef;
    protected IntentFilter          intentFilter;
    private BroadcastReceiver       broadcastReceiver;
    /**
     * Time in ms of the last back key-down that showed the exit toast; it starts at 0, so the
     * first press always shows the toast.
     */
    private long lastBackPressTime;
    /**
     * Read from the launch intent's "fromPush" extra, false when absent; it decides whether back
     * opens TabMainActivity.
     */
    private boolean fromPush = false;
    private CommonContract.Presenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.addActivity(this);
        context = this;
        activity = this;
        intent = getIntent();
        activityRef = new WeakMessageHandler<>(this);
        fromPush = intent.getBooleanExtra("fromPush", false);
        bindTopBackButton();
        recordActivityName();
        initViews();

        // createReceiver and initIntentFilter are subclass hooks, and the filter must exist before
        // initIntentFilter runs so a subclass can add its actions to it.
        broadcastReceiver = createReceiver();
        intentFilter = new IntentFilter();
        initIntentFilter();
        // Registered only when a subclass returned a receiver; onDestroy unregisters under the
        // same check, so the two stay paired.
        if (broadcastReceiver != null) {
            registerReceiver(broadcastReceiver, intentFilter);
        }
        // The logged-in user's info is refreshed each time a screen is created; this activity's
        // own presenter then requests app config and is released in onDestroy.
        loadUserInfo2();
        presenter = new CommonPresenter();
        presenter.GetAppConfig();
    }

    protected void initIntentFilter(){

    }
    protected BroadcastReceiver createReceiver(){
        return null;
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected void onResume() {
        super.onResume();
        com.f.a.b_2.b(this);
    }
    @Override
    public void startActivity (Intent intent){
        super.startActivity(intent);
    }
    @Override
    protected void onPause() {
        super.onPause();
        com.f.a.b_2.a(this);
    }
    @Override
    protected void onDestroy() {
        // Teardown mirrors onCreate: release the presenter, drop the activity from App's tracking,
        // clear the recorded name and unregister the receiver before the framework destroy.
        if (presenter != null)
            presenter.onDestory();
        App.removeActivity(this);
        clearActivityName();
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }
    // *********************** view initialization ****************************

    /**
     * binds the top back button, if the layout has one
     */
    protected void bindTopBackButton() {
        // Layouts without top_back_btn get no listener.
        if (this.findViewById(R.id.top_back_btn) != null) {
            this.findViewById(R.id.top_back_btn).setOnClickListener(TopBackClickListener.create(this));
        }
    }

    /**
     * A NotificationBean under the shared object key means the screen came from a system message,
     * so TabMainActivity is opened before finishing. Otherwise a push launch that is the only
     * tracked activity does the same, so a tracked screen remains; every other case just finishes.
     */
    void handleBackClick(View view) {
        if (intent.getSerializableExtra("com_framework_app_UI_2_UI_KEY_OBJECT") != null
                && intent.getSerializableExtra("com_framework_app_UI_2_UI_KEY_OBJECT") instanceof NotificationBean) {
            //来自系统消息中需要返回到首页主界面
            ActivityUtils.startActivity(activity, TabMainActivity.class);
            ActivityUtils.finishActivity(activity);
        } else {
            if (fromPush && App.getActivityCount() == 1) {
                ActivityUtils.startActivity(activity, TabMainActivity.class);
                ActivityUtils.finishActivity(activity);
            } else {
                ActivityUtils.finishActivity(activity);
            }
        }
    }
    public abstract void initViews();
    // ********************** incoming message *********************************

    @Override
    public void onMessage(Message message) {
    }

    // ********************** lifecycle of activity ****************************

    /**
     * records the class name of the current activity
     */
    private void recordActivityName() {
        // Stores the simple class name, for example "LoginActivity", in App.pendingText;
        // clearActivityName resets it to an empty string in onDestroy.
        App.pendingText = this.getClass().getSimpleName();
    }

    private void clearActivityName() {
        App.pendingText = "";
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled;

        // Only TabMainActivity gets the double-press exit: a back key-down more than 2000 ms after
        // the last recorded one shows a toast and records the time, and one within 2000 ms
        // finishes the activity and calls App's onTerminate. Presses at 10000 and 11500 ms exit;
        // presses at 10000 and 12500 ms only toast twice. The back key-down is consumed either
        // way, while other keys and actions go to super.
        if (activity instanceof TabMainActivity) {
            switch (event.getAction()) {
                // process only down action
                case KeyEvent.ACTION_DOWN:
                    switch (event.getKeyCode()) {
                        case KeyEvent.KEYCODE_BACK:
                            long currentBackPressTime = System.currentTimeMillis();
                            if ((currentBackPressTime - lastBackPressTime) > 2000) {
                                ToastUtils.showShortToast(context, "再按一次退出程序");
                                lastBackPressTime = currentBackPressTime;
                            } else {
                                ActivityUtils.finishActivity(activity);
                                App.getInstance().onTerminate();
                            }

                            handled = true;
                            break;
                        default:
                            handled = super.dispatchKeyEvent(event);
                            break;
                    }
                    break;

                default:
                    handled = super.dispatchKeyEvent(event);
                    break;
            }
        } else {
            // A back key-down triggers this redirect when the screen came from a
            // push and is the only tracked activity.
            if (fromPush && App.getActivityCount() == 1
                    && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                ActivityUtils.startActivity(activity, TabMainActivity.class);
                ActivityUtils.finishActivity(activity);
            }
            // The event still reaches super after the redirect, whatever its key.
            handled = super.dispatchKeyEvent(event);
        }

        return handled;
    }

    // ********************** assistant methods ****************************

    /**
     * check whether is logged in
     */
    protected boolean checkLogin(boolean gotoLogin) {
        // Login state is just the presence of stored user info; with gotoLogin true a missing user
        // also opens LoginActivity, and the result is false either way.
        if (BasicUserInfoManager.getInstance().getUserInfo() == null) {
            if (gotoLogin) {
                ActivityUtils.startActivity(activity, LoginActivity.class);
            }

            return false;
        }
        return true;
    }

    /**
     * check whether is logged in
     */
    protected boolean requireLogin() {
        // Same check, always opening LoginActivity when nobody is logged in.
        return checkLogin(true);
    }

    /**
     * Shared by every activity and created lazily by the first loadUserInfo2 call.
     */
    private static GetUserInfoPresenter userInfoPresenter;
    protected void loadUserInfo2() {
        if (userInfoPresenter == null)
            userInfoPresenter = new GetUserInfoPresenter();
        BasicUserInfoDBModel userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        //先判断是否已经登录
        if (userInfo != null) {//处于已登录状态
            // Requests fresh user info with the stored id and token; nothing is requested when
            // logged out.
            userInfoPresenter.getUserInfo(userInfo.userid, userInfo.token);
        }
    }
    @Override
    public void liveItemClick(RoomBean roomBean) {
        // The room goes under the same object key that handleBackClick reads.
        Bundle bundle = new Bundle();
        bundle.putSerializable("com_framework_app_UI_2_UI_KEY_OBJECT", roomBean);
        ActivityUtils.startActivity(activity, ChatRoomActivity.class , bundle);
    }
    @Override
    public void showDialog() {
        com.app.libcommon.dialog.DialogUtils.show(context);
    }
    @Override
    public void hideDialog() {
        com.app.libcommon.dialog.DialogUtils.dismiss();
    }
}
