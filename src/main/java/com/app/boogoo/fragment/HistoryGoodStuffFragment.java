/*
 * Shows the user's browsing history of goods as a paged list with pull-to-refresh at the top and
 * load-more at the bottom. A swipe records in loadMode whether the next result replaces or extends
 * the list, then asks the presenter for a page using the stored user id and token. The presenter
 * answers through setProductHistory, which applies the result, shows or hides the empty view and
 * stops the spinner. Tapping an item opens its link in a web view.
 */
package com.app.boogoo.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.activity.WebViewActivity;
import com.app.boogoo.adapter.HistoryGoodsAdapter;
import com.app.boogoo.bean.HistoryGoodBean;
import com.app.boogoo.bean.OrderBean;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.base.BaseFragment;
import com.app.boogoo.mvp.contract.HistoryGoodsContract;
import com.app.boogoo.mvp.presenter.HistoryGoodsPresenter;
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.view.DividerItemDecoration;
import com.app.libview.refreshlayout.RefreshDirection;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

import java.util.List;

/**
 * 浏览商品历史
 */

public class HistoryGoodStuffFragment extends BaseFragment implements HistoryGoodsContract.View, SwipyRefreshLayout
        .OnRefreshListener {

    @BindView(R.id.empty_layout)
    EmptyDataLayout mEmptyLayout;
    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.pulltorefresh_view)
    SwipyRefreshLayout mPulltorefreshView;
    /**
     * Read in onActivityCreated before the first request; every later request also uses its id and
     * token.
     */
    private BasicUserInfoDBModel userInfo;
    /**
     * Read only by the posted runnable, which shows the spinner for the initial load.
     */
    private boolean refreshing = true;
    private HistoryGoodsContract.Presenter presenter;
    private HistoryGoodsAdapter historyAdapter;
    /**
     * Last page actually received. A load-more asks for currentPage + 1 and advances this only
     * when that page returns rows.
     */
    private int currentPage = 1;
    /**
     * Recorded before each request so setProductHistory knows whether to replace or append the
     * result.
     */
    private int loadMode = 1;   //1刷新  2加载更多

    @Override
    public void preInit() {
        // The presenter receives this view and later calls back setProductHistory with results.
        presenter = new HistoryGoodsPresenter(this);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        android.view.View rootView = inflater.inflate(R.layout.base_list_layout, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle saved) {
        super.onActivityCreated(saved);
        mEmptyLayout.setEmptyImg(getResources().getDrawable(R.drawable.empty_collection_goods));
        mEmptyLayout.setEmptyText(getString(R.string.empty_history_goodstuff));
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        historyAdapter = new HistoryGoodsAdapter();
        mRecylerview.setAdapter(historyAdapter);
        mRecylerview.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), 1);
        divider.setDrawable(R.drawable.divider_message);
        mRecylerview.addItemDecoration(divider);
        // Items arrive as plain objects and are cast to HistoryGoodBean before they are handled.
        historyAdapter.setOnItemClickListener((itemView, item) -> onItemClick(itemView, (HistoryGoodBean) item));
        mPulltorefreshView.setOnRefreshListener(this);
        mPulltorefreshView.setDirection(RefreshDirection.BOTH);
        // Posted so setRefreshing runs after the layout is attached and laid out.
        mPulltorefreshView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (refreshing) {
                                            mPulltorefreshView.setRefreshing(true);
                                        }
                                    }
                                }
        );
        // The initial request for page 1 runs with the default loadMode of 1, so its result
        // replaces the list.
        requestHistory(currentPage);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class tears down.
        presenter.onDestory();
        super.onDestroy();
    }

    void onItemClick(android.view.View view, HistoryGoodBean model) {
        if (model != null) {
            WebViewParam param = new WebViewParam();
            param.setUrl(model.getLink());
            // The link is carried to WebViewActivity inside a serializable WebViewParam.
            ActivityUtils.startActivityWithSerializable(getActivity(), WebViewActivity.class, param);
        }
    }

    @Override
    public void onRefresh(RefreshDirection direction) {
        // Example: with currentPage 2, pulling up requests page 3. An empty answer leaves
        // currentPage at 2, so the next pull asks for page 3 again. Pulling down resets to page 1.
        if (direction == RefreshDirection.TOP) {
            loadMode = 1;
            currentPage = 1;
            requestHistory(currentPage);
        } else if (direction == RefreshDirection.BOTTOM) {
            loadMode = 2;
            requestHistory(currentPage + 1);
        }
    }

    /**
     * Despite its name, the parameter carries the page number passed by callers.
     */
    private void requestHistory(int lastId) {
        presenter.getProductHistory(userInfo.userid, userInfo.token, lastId);
    }

    @Override
    public void setProductHistory(List<HistoryGoodBean> datas) {
        if (loadMode == 1) {
            // An empty refresh shows the empty layout but leaves the adapter's previous rows in
            // place.
            if (datas != null && datas.size() > 0) {
                historyAdapter.setData(datas);
                mEmptyLayout.setVisibility(android.view.View.GONE);
            } else {
                mEmptyLayout.setVisibility(android.view.View.VISIBLE);
            }
        } else if (loadMode == 2) {
            if (datas != null && datas.size() > 0) {
                currentPage++;
                historyAdapter.addData(datas);
            }
        }
        // The spinner stops whatever the outcome, including a null list.
        mPulltorefreshView.setRefreshing(false);
    }

    @Override
    public void setProductHistoryGroupByAnchor(List<OrderBean> datas) {

    }
}
