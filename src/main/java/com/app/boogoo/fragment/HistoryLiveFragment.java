/*
 * Shows the user's live-video history as a paged grid with pull-to-refresh, load-more and a
 * scroll-to-top button. loadData fetches page 1 with the stored user token and id. onRefresh
 * either restarts at page 1 or requests the next page, sending the last reported total.
 * setLiveVideoList applies the result according to loadMode, toggling between the grid and the
 * empty view, and advances the page only after a non-empty load-more. Tapping a grid item opens
 * the player for that video.
 */
package com.app.boogoo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.activity.PlayActivity;
import com.app.boogoo.adapter.CollectionLiveListAdapter;
import com.app.boogoo.bean.LiveVideoBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.base.BaseFragment;
import com.app.boogoo.mvp.contract.VideoHistoryContract;
import com.app.boogoo.mvp.presenter.VideoHistoryPresenter;
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libcommon.util.ActivityUtils;
import com.app.libview.refreshlayout.RefreshDirection;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

import java.util.List;

/**
 * 直播记录
 */

public class HistoryLiveFragment extends BaseFragment implements VideoHistoryContract.View, SwipyRefreshLayout
        .OnRefreshListener {

    @BindView(R.id.collection_live_list)
    GridView mCollectionLiveList;
    @BindView(R.id.empty_layout)
    EmptyDataLayout mEmptyDataLayout;
    @BindView(R.id.pulltorefresh_view)
    SwipyRefreshLayout mSwipyRefreshLayout;
    @BindView(R.id.up_top)
    ImageButton mUpTop;
    private CollectionLiveListAdapter liveListAdapter;
    private VideoHistoryContract.Presenter presenter;
    /**
     * Last page received; it grows only after a load-more returns rows.
     */
    private int currentPage = 1;
    private int loadMode = 1;   //1刷新  2加载更多
    /**
     * Total reported by the last result. It is sent back only with load-more requests; refreshes
     * send 0.
     */
    private int totalCount = 0;
    /**
     * Set in loadData; onRefresh depends on that having run first.
     */
    private BasicUserInfoDBModel userInfo;
    /**
     * Cleared by the first result, so the posted runnable shows the spinner only if nothing has
     * arrived yet.
     */
    private boolean firstLoad = true;

    @Override
    public void preInit() {
        presenter = new VideoHistoryPresenter(this);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        android.view.View rootView = inflater.inflate(R.layout.fragment_collection_live_layout, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle saved) {
        super.onActivityCreated(saved);
        initView();
        loadData();
    }

    private void initView() {
        mEmptyDataLayout.setEmptyImg(getResources().getDrawable(R.drawable.empty_collection_anchor));
        mEmptyDataLayout.setEmptyText(getString(R.string.empty_history_live));
        liveListAdapter = new CollectionLiveListAdapter();
        mCollectionLiveList.setAdapter(liveListAdapter);
        mCollectionLiveList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                // The tapped item is passed to PlayActivity under the "videoModel" key, so
                // LiveVideoBean must be Serializable.
                LiveVideoBean data = (LiveVideoBean) mCollectionLiveList
                        .getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("videoModel", data);
                ActivityUtils.startActivity(getActivity(), PlayActivity.class, bundle);
            }
        });
        mSwipyRefreshLayout.setOnRefreshListener(this);
        mSwipyRefreshLayout.setDirection(RefreshDirection.BOTH);
        // Deferred until after layout so the spinner can be shown on an attached view.
        mSwipyRefreshLayout.post(new Runnable() {
                                     @Override
                                     public void run() {
                                         if (firstLoad) {
                                             mSwipyRefreshLayout.setRefreshing(true);
                                         }
                                     }
                                 }
        );
        mCollectionLiveList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // The scroll-to-top button is hidden while the first grid item is at the top of
                // the visible range and shown otherwise.
                if (firstVisibleItem == 0) {
                    mUpTop.setVisibility(android.view.View.INVISIBLE);
                } else {
                    mUpTop.setVisibility(android.view.View.VISIBLE);
                }
            }
        });
    }

    private void loadData() {
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        // The first request is for currentPage, which is 1 at this point, with a total of 0.
        presenter.loadHistory(userInfo.token, userInfo.userid, currentPage, 0);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestory();
        }
        super.onDestroy();
    }

    @OnClick(R.id.up_top)
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.up_top:
                // Scrolls with animation rather than jumping to the first item.
                mCollectionLiveList.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshDirection direction) {
        // A refresh resets the page to 1 and sends a total of 0. Example: with currentPage 3, a
        // load-more asks for page 4 with the stored totalCount.
        if (direction == RefreshDirection.TOP) {
            loadMode = 1;
            currentPage = 1;
            presenter.loadHistory(userInfo.token, userInfo.userid, currentPage, 0);
        } else if (direction == RefreshDirection.BOTTOM) {
            loadMode = 2;
            presenter.loadHistory(userInfo.token, userInfo.userid, currentPage + 1, totalCount);
        }
    }

    @Override
    public void setLiveVideoList(List<LiveVideoBean> datas, int count) {
        firstLoad = false;
        mSwipyRefreshLayout.setRefreshing(false);
        // Stored even for empty results, so the next load-more sends the latest count.
        totalCount = count;
        if (datas != null && datas.size() > 0) {
            // A refresh with rows swaps the empty view for the grid and replaces all rows.
            if (loadMode == 1) {
                mEmptyDataLayout.setVisibility(android.view.View.GONE);
                mCollectionLiveList.setVisibility(android.view.View.VISIBLE);
                liveListAdapter.setData(datas);
            } else if (loadMode == 2) {
                // The page advances only once rows for it have arrived, so an empty load-more
                // retries the same page next time.
                currentPage++;
                liveListAdapter.addData(datas);
            }
        } else {
            // An empty load-more leaves the grid and the current page as they are; only an empty
            // refresh shows the empty view.
            if (loadMode == 1) {
                mEmptyDataLayout.setVisibility(android.view.View.VISIBLE);
                mCollectionLiveList.setVisibility(android.view.View.GONE);
            }
        }
    }
}
