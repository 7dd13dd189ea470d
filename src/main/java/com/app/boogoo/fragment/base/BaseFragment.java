/*
 * Base fragment whose constructor runs preInit, asks createReceiver for an optional receiver, lets
 * configureFilter fill a fresh filter, and registers the receiver on the application context;
 * onDestroy unregisters it. Once the activity exists it sets host and calls setupViews, initViews
 * and onViewCreated in that order. It also forwards messages to its handler, checks login against
 * stored user info, and opens the chat room for a clicked live item.
 */
package com.app.boogoo.fragment.base;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.boogoo.activity.ChatRoomActivity;
import com.app.boogoo.activity.LoginActivity;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.handler.MessageListener;
import com.app.boogoo.handler.WeakMessageHandler;
import com.app.boogoo.mvp.contract.base.IView;
import com.app.libcommon.dialog.LoadingDialogUtils;
import com.app.libcommon.util.ActivityUtils;

public abstract class BaseFragment extends Fragment implements IView, MessageListener {

    private BroadcastReceiver receiver;
    protected Fragment host;
    protected IntentFilter filter;
    /**
     * Created with this fragment; onMessage hands every incoming message to it and
     * getMessageHandler exposes it to subclasses.
     */
    protected WeakMessageHandler<BaseFragment> messageHandler = new WeakMessageHandler<BaseFragment>(this);

    @Override
    public void showDialog() {
        LoadingDialogUtils.show(getContext());
    }

    @Override
    public void hideDialog() {
        LoadingDialogUtils.dismiss();
    }

    /**
     * These hooks run inside this constructor, before any subclass field initializers, so
     * overrides can rely only on state they set up themselves.
     */
    public BaseFragment() {
        preInit();
        receiver = createReceiver();
        // The filter exists only after createReceiver returns, but before configureFilter, so
        // actions can be added only in configureFilter and take effect at registration below.
        filter = new IntentFilter();
        configureFilter();
        // register receiver to receive action
        if (null != receiver) {
            App.appContext.registerReceiver(receiver, filter);
        }
    }

    // called first from the constructor
    public abstract void preInit();

    // adds actions to the filter before the receiver is registered
    protected void configureFilter() {

    }

    // a non-null receiver is registered on the application context
    protected BroadcastReceiver createReceiver() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // host stays null until the activity has been created.
        host = this;
        // the view exists now: the subclass sets it up in the hook it overrides
        setupViews(savedInstanceState);
        initViews(savedInstanceState);
        // An overload taking only the Bundle, distinct from the framework's onViewCreated(View,
        // Bundle); it runs last of the three hooks.
        onViewCreated(savedInstanceState);
    }

    public void setupViews(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses that override createView supply the view here; otherwise the fragment has no
        // view.
        return createView(inflater, container, savedInstanceState);
    }

    // the view of a subclass that does not override onCreateView itself
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    // the fragment's content view
    public View getContentView() {
        // Returns null while no view has been created or after it has been destroyed.
        return getView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Only a receiver registered in the constructor is unregistered, and this happens before
        // super.onDestroy.
        if (null != receiver) {
            App.appContext.unregisterReceiver(receiver);
        }

        super.onDestroy();
    }

    public WeakMessageHandler<BaseFragment> getMessageHandler() {
        return messageHandler;
    }

    @Override
    public void onMessage(Message msg) {
        messageHandler.handleMessage(msg);
    }

    public boolean checkLogin(boolean loginNeeded) {
        // Logged in means the user info manager currently holds non-null user info.
        boolean login = BasicUserInfoManager.getInstance().getUserInfo() != null;

        // Redirects to login only when both conditions hold; for example, checkLogin(false) with
        // no user returns false and stays on this screen.
        if (!login && loginNeeded) {
            ActivityUtils.startActivity(getActivity(), LoginActivity.class);
        }

        return login;
    }

    public boolean requireLogin() {
        // Same check, always redirecting to login when no user is stored.
        return checkLogin(true);
    }

    @Override
    public void liveItemClick(RoomBean mLive) {
        Bundle bundle = new Bundle();
        // The room goes in as a Serializable extra under this key, so the receiving screen must
        // read it with the identical key.
        bundle.putSerializable("com_framework_app_UI_2_UI_KEY_OBJECT", mLive);
        ActivityUtils.startActivity(getActivity(), ChatRoomActivity.class, bundle);
    }
}
