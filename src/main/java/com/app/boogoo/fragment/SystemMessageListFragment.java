/*
 * Lists the current user's system messages with pull-to-refresh, and opens a message's link in
 * WebViewActivity when it is tapped. MessagePresenter is made in preInit and released in
 * onDestroy. onActivityCreated sets up the views and then asks the presenter to load. The
 * presenter answers through setAdapter, which fills the list or shows the empty layout and then
 * marks the messages read. Taps reach openMessageUrl through SystemMessageItemClickListener and
 * the static onMessageItemClick.
 */
package com.app.boogoo.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.EmotionOptions;
import com.app.boogoo.R;
import com.app.boogoo.activity.WebViewActivity;
import com.app.boogoo.adapter.SystemMessageAdapter;
import com.app.boogoo.bean.SystemMessage;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.db.model.SystemMessageDBModel;
import com.app.boogoo.fragment.base.BaseFragment;
import com.app.boogoo.mvp.contract.MessageContract;
import com.app.boogoo.mvp.presenter.MessagePresenter;
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.StringUtils;
import com.app.libcommon.view.DividerItemDecoration;
import com.app.libview.refreshlayout.RefreshDirection;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageListFragment extends BaseFragment implements MessageContract.View, SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.message_listview)
    RecyclerView messageListview;
    @BindView(R.id.refreshlayout)
    SwipyRefreshLayout mSwipyRefreshLayout;
    @BindView(R.id.empty_layout)
    EmptyDataLayout mEmptyLayout;

    private SystemMessageAdapter messageAdapter;

    private MessagePresenter presenter;

    /**
     * Read once in initViews. It stays null when no user record exists, and then setAdapter skips
     * the read-status update.
     */
    private BasicUserInfoDBModel userInfo;

    @Override
    public void preInit() {
        presenter = new MessagePresenter(this);
    }

    @Override
    public void onDestroy() {
        // The null check lets onDestroy run even if preInit never created the presenter.
        if (presenter != null) {
            presenter.onDestory();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message_list_layout, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run first because it creates messageAdapter and reads userInfo, and
        // setAdapter uses both when the load answers.
        initViews();
        loadMessages();
    }

    private void initViews() {
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        mEmptyLayout.setEmptyText("");
        mEmptyLayout.setEmptyImg(getContext().getResources().getDrawable(R.drawable.empty_icon_message));
        messageAdapter = new SystemMessageAdapter();
        messageListview.setLayoutManager(new LinearLayoutManager(getContext()));
        messageListview.setAdapter(messageAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 1);
        dividerItemDecoration.setDividerDrawable(R.drawable.divider_message);
        messageListview.addItemDecoration(dividerItemDecoration);

        mSwipyRefreshLayout.setOnRefreshListener(this);
        // BOTH allows pulls from the top and the bottom, but onRefresh reloads only for TOP.
        mSwipyRefreshLayout.setDirection(RefreshDirection.BOTH);

        messageAdapter.setOnItemClickListener(SystemMessageItemClickListener.create(this));
    }


    void openMessageUrl(View view, SystemMessageDBModel messageDBModel) {
        if (StringUtils.isNotBlank(messageDBModel._data) && messageDBModel._data.startsWith("http:")) {
            WebViewParam webViewParam = new WebViewParam();
            webViewParam.setUrl(messageDBModel._data);
            ActivityUtils.startActivityWithSerializable(getActivity(), WebViewActivity.class, webViewParam);
        }
    }

    private void loadMessages() {
        // Sends the same fixed range and EmotionOptions keys on every call, so each refresh asks
        // for the same set.
        presenter.load(0L, 1000L, EmotionOptions.typeKey, EmotionOptions.sourceKey, EmotionOptions.userKey);
    }

    @Override
    public void onRefresh(RefreshDirection direction) {
        if (direction == RefreshDirection.TOP) {
            loadMessages();
        }
        // The spinner stops at once for either direction, without waiting for the presenter's
        // answer. A bottom pull therefore only shows and hides the indicator.
        mSwipyRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setAdapter(List<SystemMessageDBModel> messageDBModels) {
        // A null result and an empty result both show the empty layout and hand the adapter a new
        // empty list.
        if (messageDBModels != null && messageDBModels.size() > 0) {
            messageAdapter.setData(messageDBModels);
            mEmptyLayout.setVisibility(View.GONE);
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            messageAdapter.setData(new ArrayList<>());
        }
        if (userInfo != null) {
            // Runs after every answer, empty or not. It calls updateIsread with column "isread",
            // value "1", the user's id and the three EmotionOptions keys.
            SystemMessage.getInstance().updateIsread("isread", "1", userInfo.userid, EmotionOptions.typeKey, EmotionOptions.userKey, EmotionOptions.sourceKey);
        }
    }

    // Entry point for the item click listener class
    static void onMessageItemClick(SystemMessageListFragment fragment, View view, SystemMessageDBModel messageDBModel) {
        fragment.openMessageUrl(view, messageDBModel);
    }
}
