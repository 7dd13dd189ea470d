/*
 * Shows recommended products in a two-column grid with pull-to-refresh at both ends, and opens a
 * product's link in a web view when it is tapped. Constructor values travel in the arguments
 * Bundle and are read back in onActivityCreated, which then builds the list and requests the first
 * page. The presenter answers through setRecommendProducts. loadType and page, set by onRefresh,
 * decide whether that result replaces or extends the list.
 */
package com.app.boogoo.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.SpaceItemDecoration;
import com.app.boogoo.activity.WebViewActivity;
import com.app.boogoo.adapter.ShopMyRecommendAdapter;
import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.app.boogoo.bean.RecommendProductBean;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.base.BaseFragment;
import com.app.boogoo.mvp.contract.RecommendProductsContract;
import com.app.boogoo.mvp.presenter.RecommendProductsPresenter;
import com.app.boogoo.util.AppUtils;
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ScreenUtils;
import com.app.libcommon.util.StringUtils;
import com.app.libview.refreshlayout.RefreshDirection;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

import java.util.List;

/**
 * =================================================
 * 贴身推荐
 * =================================================
 */

public class ShopMyRecommendFragment extends BaseFragment implements RecommendProductsContract.View, SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.empty_layout)
    EmptyDataLayout mEmptyLayout;

    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    //刷新控件
    @BindView(R.id.pulltorefresh_view)
    SwipyRefreshLayout mPulltorefreshView;

    //加载类型（刷新/加载）
    private int loadType = 1;
    /**
     * The last page that returned items. A top refresh resets it to 1; a bottom load asks for page
     * + 1 and advances it only when items come back.
     */
    private int page = 1;

    //贴身推荐的适配器
    private ShopMyRecommendAdapter adapter;
    //用户信息
    private BasicUserInfoDBModel userInfo;
    //贴身推荐的Presenter
    private RecommendProductsContract.Presenter presenter;

    /**
     * These four values are filled from the arguments and used in requests and item links.
     */
    private int category;
    private String anchorId;
    private String enterType;
    private String enterId;

    /**
     * Lets the framework recreate the fragment; the arguments Bundle is restored then, which is
     * why the values are read from it rather than from constructor fields.
     */
    public ShopMyRecommendFragment() {
    }

    public ShopMyRecommendFragment(String anchorId, String enterId, int category, String enterType) {
        Bundle bundle = new Bundle();
        bundle.putString("anchorId", anchorId);
        bundle.putString("enterId", enterId);
        bundle.putInt("category", category);
        bundle.putString("enterType", enterType);
        setArguments(bundle);
    }


    @Override
    public void preInit() {
        presenter = new RecommendProductsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_list_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        anchorId = getArguments().getString("anchorId");
        enterId = getArguments().getString("enterId");
        category = getArguments().getInt("category");
        enterType = getArguments().getString("enterType");
        initRecyclerView();
        loadRecommendProducts();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        adapter = new ShopMyRecommendAdapter();

        mRecylerview.setBackgroundColor(getResources().getColor(R.color.color_f1f1f1));
        //设置布局方式
        mRecylerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        //设置条目的间距
        mRecylerview.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dpToPx(getActivity(), 5.0F)));
        mRecylerview.setAdapter(adapter);
        //设置方向
        mPulltorefreshView.setDirection(RefreshDirection.BOTH);
        //设置刷新监听
        mPulltorefreshView.setOnRefreshListener(this);


        adapter.setOnItemClickListener(new MyRecyclerAdapter.OnItemClickListener<RecommendProductBean>() {
            @Override
            public void onItemClick(View view, RecommendProductBean data) {
                // Items without a link are ignored. Otherwise the link, after
                // AppUtils.appendUserInfo, gets anchorid, entertype and enterid appended with "&".
                if (null != data && StringUtils.isNotBlank(data.getLink())) {
                    WebViewParam param = new WebViewParam();
                    param.setUrl(AppUtils.appendUserInfo(data.getLink()) + "&anchorid=" + anchorId + "&entertype=" + enterType + "&enterid=" + enterId);
                    ActivityUtils.startActivityWithSerializable(getActivity(), WebViewActivity.class, param);
                }
            }
        });
    }

    /**
     * 加载推荐商品
     */
    private void loadRecommendProducts() {
        // userInfo is stored here for onRefresh, which reuses its token and id.
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        presenter.getRecommendProducts(userInfo.token, userInfo.userid, enterId, category, page);

    }

    @Override
    public void onRefresh(RefreshDirection direction) {
        // Example: on page 1 a bottom pull asks for page 2. If items arrive, page becomes 2; if
        // none arrive, it stays 1 and the next pull asks for page 2 again.
        if (direction == RefreshDirection.TOP) {
            loadType = 1;
            page = 1;
            presenter.getRecommendProducts(userInfo.token, userInfo.userid, enterId, category, page);
        } else if (direction == RefreshDirection.BOTTOM) {
            loadType = 2;
            presenter.getRecommendProducts(userInfo.token, userInfo.userid, enterId, category, page + 1);
        }
    }


    @Override
    public void setRecommendProducts(List<RecommendProductBean> beans) {
        if (null != beans && beans.size() > 0) {

            // A null or empty result leaves the list and page unchanged; on a top refresh this
            // keeps the old items.
            if (loadType == 1) {
                adapter.setData(beans);

            } else if (loadType == 2) {
                page++;
                adapter.addData(beans);
            }

        }
        // The spinner stops whatever the result.
        mPulltorefreshView.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
       if(null!=presenter){
           presenter.onDestory();
       }
        super.onDestroy();
    }
}
