/*
 * Shows a paged list of entries the user set reminders for, using pull-to-refresh at both ends. A
 * top pull reloads page 1 and replaces the list, while a bottom pull asks for the next page and
 * appends it. loadMode records which pull is in flight, so the single result callback knows
 * whether to replace or append. Toggling a reminder on a row sends the anchor id and the new
 * notice value through a second presenter.
 */
package com.app.boogoo.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.ShowRemindAdapter;
import com.app.boogoo.bean.TrailerBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.HomePageBroadCastContract;
import com.app.boogoo.mvp.contract.UserNoticeEditContract;
import com.app.boogoo.mvp.presenter.HomePageBroadCastPresenter;
import com.app.boogoo.mvp.presenter.UserNoticeEditPresenter;
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libview.refreshlayout.RefreshDirection;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ShowRemindActivity extends BaseActivity implements  HomePageBroadCastContract.View, UserNoticeEditContract.View ,SwipyRefreshLayout.OnRefreshListener{

    @BindView(R.id.recylerview) RecyclerView mRecylerview;
    @BindView(R.id.pulltorefresh_view) SwipyRefreshLayout mSwipyRefreshLayout;
    @BindView(R.id.top_title) TextView mTopTitle;
    @BindView(R.id.empty_layout) EmptyDataLayout mEmptyLayout;

    private final int LOAD_REFRESH = 1;
    private final int LOAD_MORE = 2;
    /**
     * Set by onRefresh and read in getHomePageBroadCast. The first load in onCreate keeps the
     * default, so its result replaces the list.
     */
    private int loadMode = LOAD_REFRESH;
    private HomePageBroadCastContract.Presenter presenter;
    private UserNoticeEditContract.Presenter presenter2;
    private BasicUserInfoDBModel userInfo;
    /**
     * The last page shown. It advances only when a bottom load returns entries.
     */
    private int page = 1;

    @Override public void initViews() {
        presenter=new HomePageBroadCastPresenter(this);
        presenter2 = new UserNoticeEditPresenter(this);
    }

    /**
     * The layout and view bindings are set before super.onCreate; list setup and the first load
     * follow it.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_list_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        mTopTitle.setText(getString(R.string.setting_show_remind));

        setUpRemindList();
        loadReminders();
    }

    private void setUpRemindList() {
        mEmptyLayout.setEmptyImg(getResources().getDrawable(R.drawable.empty_collection_anchor));
        mEmptyLayout.setEmptyText("亲，在您喜欢的直播预告中点击提醒吧！");


        adapter=new ShowRemindAdapter();
        mRecylerview.setAdapter(adapter);
        mRecylerview.setLayoutManager(new LinearLayoutManager(context));
        mSwipyRefreshLayout.setOnRefreshListener(this);
        mSwipyRefreshLayout.setDirection(RefreshDirection.BOTH);
        adapter.setOnItemClickListener(new ShowRemindAdapter.OnRemindChangeListener() {
            @Override public void onRemindChanged(TrailerBean trailerBean, int notice) {
                // The notice value from the adapter is sent to the presenter as a string.
                presenter2.UserNoticeEdit(userInfo.token, userInfo.userid,trailerBean.getAnchorid(), String.valueOf(notice));
            }
        });
    }
    private void loadReminders() {

        // userInfo is read once here and reused by refresh and reminder calls.
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        presenter.getHomePageBroadCast(userInfo.token,userInfo.userid,2,page);
    }

    private ShowRemindAdapter adapter;

    /**
     * For example, with page 3 shown, a bottom pull requests page 4. If page 4 comes back empty,
     * page stays 3, so the next pull asks for page 4 again. A top pull resets page to 1.
     */
    @Override public void onRefresh(RefreshDirection direction) {
        if (direction == RefreshDirection.TOP) {
            loadMode = LOAD_REFRESH;
            page = 1;
            presenter.getHomePageBroadCast(userInfo.token, userInfo.userid, 2, page);
        } else if (direction == RefreshDirection.BOTTOM) {
            loadMode = LOAD_MORE;
            presenter.getHomePageBroadCast(userInfo.token, userInfo.userid, 2, page + 1);
        }


    }

    /**
     * A null result changes no data; in every case the refresh indicator is stopped.
     */
    @Override public void getHomePageBroadCast(List<TrailerBean> trailerBeans) {
        if (trailerBeans != null) {
            if (loadMode == LOAD_REFRESH) {
                adapter.setData(trailerBeans);
                updateEmptyState(trailerBeans);
            } else if (loadMode == LOAD_MORE) {
                if (trailerBeans.size() > 0) {
                    page++;
                    adapter.addData(trailerBeans);
                }
            }
        }
        mSwipyRefreshLayout.setRefreshing(false);
    }

    private void updateEmptyState(List<TrailerBean> list) {
        if (list != null && list.size() > 0) {
            mEmptyLayout.setVisibility(View.GONE);
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            // An empty result also clears the adapter data behind the empty layout.
            adapter.setData(new ArrayList<TrailerBean>());
        }
    }

    @Override public void setUserNoticeEditStatus(boolean attention) {

    }
}
