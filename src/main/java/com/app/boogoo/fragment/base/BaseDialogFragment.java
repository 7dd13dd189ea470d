package com.app.boogoo.fragment.base;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.boogoo.application.App;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.mvp.contract.base.IView;
import com.app.libcommon.dialog.LoadingDialogUtils;

public abstract class BaseDialogFragment extends DialogFragment implements IView {
    protected DialogFragment dialog;
    protected IntentFilter filter;
    private BroadcastReceiver receiver;

    @Override
    public void showDialog() {
        LoadingDialogUtils.show(getContext());
    }

    @Override
    public void hideDialog() {
        LoadingDialogUtils.dismiss();
    }

    /**
     * preInit, createReceiver and configureFilter run inside this constructor, before any subclass
     * field initializer. Overrides therefore see subclass fields at their zero or null defaults,
     * not their declared values.
     */
    public BaseDialogFragment() {
        preInit();
        receiver = createReceiver();
        filter = new IntentFilter();
        configureFilter();
        // register receiver to receive action
        if (null != receiver) {
            // Registration happens once per instance, during construction, on the application
            // context.
            App.appContext.registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dialog points back at this fragment only after onCreate(savedInstanceState) has run.
        dialog = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    // the view of a subclass that does not override onCreateView itself
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // the view exists now: the subclass sets it up here
        initViews(savedInstanceState);
    }

    public void initViews(Bundle savedInstanceState) {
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
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != receiver) {
            App.appContext.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void liveItemClick(RoomBean mLive) {
    }
}
