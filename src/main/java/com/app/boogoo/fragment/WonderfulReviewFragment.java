/*
 * Shows recorded live videos in a two-column grid, paged through HomeLivePresenter. initData asks
 * for page 1. onRefresh reloads page 1 from a top pull or asks for the next page from a bottom
 * pull, and the presenter answers through refreshLiveVideo or loadmoreLiveVideo.
 */
package com.app.boogoo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.BaseRecyclerAdapter;
import com.app.boogoo.bean.LiveVideoBean;
import com.app.boogoo.databinding.RecyclerviewBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.base.BaseFragment;
import com.app.boogoo.mvp.contract.HomeLiveContract;
import com.app.boogoo.mvp.presenter.HomeLivePresenter;
import com.app.boogoo.util.RecyclerSpace;
import com.app.libcommon.util.ScreenUtils;
import com.app.libview.refreshlayout.RefreshDirection;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

import java.util.List;

public class WonderfulReviewFragment extends BaseFragment implements HomeLiveContract.View, SwipyRefreshLayout.OnRefreshListener {

    private BaseRecyclerAdapter<LiveVideoBean> adapter;
    private HomeLivePresenter presenter;
    private RecyclerviewBinding binding;

    /**
     * The last page loaded. It advances only in loadmoreLiveVideo when a non-empty page arrives,
     * so an empty or failed load-more asks for the same page again.
     */
    private int page = 1;
    private BasicUserInfoDBModel userInfo;
    private boolean isLoading = true;
    /**
     * The total reported by the last answer, sent back with each load-more request.
     */
    private int total = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.view_recyclerview, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        // Item spacing is 5 dp converted to pixels for the current screen.
        binding.recyclerView.addItemDecoration(new RecyclerSpace(ScreenUtils.dpToPx(getContext(),5.0F)));
        initData();
    }

    @Override
    public void preInit() {
        presenter = new HomeLivePresenter(this);
    }

    @Override
    public void onDestroy() {
        presenter.onDestory();
        super.onDestroy();
    }

    private void initData() {
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        presenter.loadLiveVideo(page,0,1);
    }

    @Override
    public void onRefresh(RefreshDirection direction) {
        if (direction == RefreshDirection.TOP) {
            page = 1;
            // The last argument is 1 for a reload and 2 for load-more, and a reload sends 0 as the
            // total.
            presenter.loadLiveVideo(page,0, 1);
        } else if (direction == RefreshDirection.BOTTOM) {
            // Example: after page 1, a bottom pull requests page 2 with the stored total, and page
            // becomes 2 only when that answer brings items.
            presenter.loadLiveVideo(page + 1,total, 2);
        }
    }

    @Override
    public void refreshLiveVideo(List<LiveVideoBean> videoList, int total) {
        this.total = total;
        if (videoList != null && videoList.size() > 0) {
            // An empty reload keeps the old list on screen.
            adapter.setData(videoList);
        }
        isLoading = false;
    }

    @Override
    public void loadmoreLiveVideo(List<LiveVideoBean> videoList, int total) {
        isLoading = false;
        this.total = total;
        if (videoList != null && videoList.size() > 0) {
            page = page + 1;
            adapter.addData(videoList);
        }
    }

}
