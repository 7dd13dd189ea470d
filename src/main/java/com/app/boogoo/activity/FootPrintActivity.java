/*
 * Shows the current user's watch history as a paged list with pull-to-refresh at both ends.
 * loadFirstPage reads the user and requests page 1. Each VideoWatchFootPrintPresenter result
 * arrives in setVideoWatchFootPrint, which uses loadMode, set by onRefresh, to choose between
 * replacing and appending. currentPage is the last page shown and advances only when an appended
 * page has items. Tapping an item opens PlayActivity with that video as a serializable extra.
 */
package com.app.boogoo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.base.BaseRecyclerAdapter;
import com.app.boogoo.bean.VideoBean;
import com.app.boogoo.databinding.ActivityFootPrintBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.VideoWatchFootPrintContract;
import com.app.boogoo.mvp.presenter.VideoWatchFootPrintPresenter;
import com.app.libcommon.util.ActivityUtils;
import com.app.libview.refreshlayout.RefreshDirection;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

import java.util.List;

/**
 * 足迹
 */

public class FootPrintActivity extends BaseActivity implements
        VideoWatchFootPrintContract.View, SwipyRefreshLayout.OnRefreshListener {
    BaseRecyclerAdapter<VideoBean> videoAdapter;
    ActivityFootPrintBinding binding;
    private VideoWatchFootPrintContract.Presenter presenter;
    private BasicUserInfoDBModel userInfo;
    /**
     * Last page loaded. A bottom pull asks for currentPage + 1, and a top pull resets it to 1.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Tells setVideoWatchFootPrint whether a reply replaces the list (1) or is appended (2). It
     * starts at 1, so the first load replaces.
     */
    private int loadMode = 1;//1 top 2 bottom

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_foot_print);
        super.onCreate(savedInstanceState);
        binding.baseTitleLayout.topTitle.setText("足迹");

        setUpList();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDestory();
        }
        super.onDestroy();
    }

    private void setUpList() {
        videoAdapter = new BaseRecyclerAdapter<>(context, R.layout.item_foot_print, 24);
        binding.setAdapter(videoAdapter);

        // Needs presenter already set by initViews; the refresh listener is attached only after
        // this first request.
        loadFirstPage();
        videoAdapter.setOnItemClickListener((view, item) -> onVideoClick(view, item));
        binding.swipyRefreshLayout.setDirection(RefreshDirection.BOTH);
        binding.swipyRefreshLayout.setOnRefreshListener(this);
    }

    void onVideoClick(View view, VideoBean item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoModel", item);
        ActivityUtils.startActivity(activity, PlayActivity.class, bundle);
    }

    private void loadFirstPage() {
        // Must come before loadPage, which reads userid and token from it.
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        showDialog();
        loadPage(currentPage);
    }

    private void loadPage(int page) {
        // Every request uses a pageSize of 20, with pages counted from 1.
        presenter.getVideoWatchFootPrint(userInfo.userid, userInfo.token, pageSize, page);
    }

    @Override
    public void initViews() {
        presenter = new VideoWatchFootPrintPresenter(this);
    }

    @Override
    public void setVideoWatchFootPrint(List<VideoBean> bases) {
        hideDialog();
        // Top mode: a non-empty reply replaces the list, while an empty or null reply hides the
        // list and shows the empty image.
        if (loadMode == 1) {
            if (bases != null && bases.size() > 0) {
                videoAdapter.setData(bases);
                binding.emptyImage.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
            } else {
                binding.emptyImage.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            }
        } else if (loadMode == 2) {
            // Bottom mode: an empty page leaves the list and currentPage unchanged, so the next
            // bottom pull asks for the same page again. Example: with pages 1 and 2 shown,
            // currentPage is 2; a pull requests page 3, and only a non-empty reply moves
            // currentPage to 3.
            if (bases != null && bases.size() > 0) {
                videoAdapter.addData(bases);
                currentPage++;
            }
        }
        // Ends the spinner in both modes, including after an empty reply.
        binding.swipyRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh(RefreshDirection direction) {
        if (direction == RefreshDirection.TOP) {
            loadMode = 1;
            currentPage = 1;
            loadPage(currentPage);
        } else if (direction == RefreshDirection.BOTTOM) {
            loadMode = 2;
            loadPage(currentPage + 1);
        }
    }
}
