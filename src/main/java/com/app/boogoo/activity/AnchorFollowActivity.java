/*
 * Shows the signed-in user's followed list in a paged recycler, with a top pull-to-refresh and a
 * load-more footer. The first page is requested on create. Results arrive in setCollectionList,
 * which uses loadType to either replace the list or append to it, and removes the footer once a
 * page comes back shorter than pageSize. Each row's follow button flips the row's isfollow flag at
 * once and sends the matching follow or unfollow request. The fields page, loadType and loading
 * tie the request methods to that callback.
 */
package com.app.boogoo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.base.BaseRecyclerAdapter;
import com.app.boogoo.bean.FocusBean;
import com.app.boogoo.bean.MainListBean;
import com.app.boogoo.databinding.ActivityAnchorFollowBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.CollectionContract;
import com.app.boogoo.mvp.contract.CollectionListContract;
import com.app.boogoo.mvp.presenter.CollectionListPresenter;
import com.app.boogoo.mvp.presenter.CollectionPresenter;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.LogUtils;
import com.app.libview.refreshlayout.RefreshDirection;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

import java.util.List;

public class AnchorFollowActivity extends BaseActivity implements
        CollectionContract.View, CollectionListContract.View, SwipyRefreshLayout.OnRefreshListener {

    private ActivityAnchorFollowBinding binding;

    private BaseRecyclerAdapter<FocusBean> adapter;

    private CollectionListContract.Presenter collectionListPresenter;
    private CollectionContract.Presenter collectionPresenter;

    private View loadMoreView;

    /**
     * The last page already shown; it advances only after a non-empty appended page arrives, so
     * load-more always asks for page + 1.
     */
    int page = 1;
    int pageSize = 20;
    /**
     * 1 means the next result replaces the list (first load or refresh); 2 means it is appended
     * after a load-more.
     */
    int loadType = 1;
    /**
     * Blocks overlapping load-more requests: cleared when one is sent, and set again by every list
     * result.
     */
    boolean loading = true;

    private BasicUserInfoDBModel userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_anchor_follow);
        super.onCreate(savedInstanceState);

        binding.titleBar.titleText.setText("关注");

        setUpFollowList();
    }

    /**
     * 设置列表内容
     */
    private void setUpFollowList() {
        binding.refreshLayout.setDirection(RefreshDirection.TOP);
        binding.refreshLayout.setOnRefreshListener(this);

        adapter = new BaseRecyclerAdapter<FocusBean>(context, R.layout.item_anchor_follow, 7);
        adapter.setOnItemBindListener(this::bindFollowButton);
        adapter.setOnItemClickListener(this::openPersonalPage);

        // 添加底部加载更多
        loadMoreView = LayoutInflater.from(context).inflate(R.layout.view_load_more, null);
        adapter.addFooterView(loadMoreView);

        adapter.setOnLoadMoreListener(this::loadMore);
        binding.setAdapter(adapter);

        // The first request goes through collectionListPresenter, so initViews must already have
        // created the presenters when this runs.
        loadFollowList();
    }


    /**
     * 打开主播主页
     */
    void openPersonalPage(View view, FocusBean focusBean) {
        MainListBean anchorBean = new MainListBean();
        anchorBean.setUserid(focusBean.userid);
        ActivityUtils.startActivityWithParcelable(activity,
                AnchorPersonalActivity.class, anchorBean);
    }

    /**
     * 关注按钮设置点击事件
     */
    void bindFollowButton(View view, int position, FocusBean focusBean) {
        view.findViewById(R.id.follow_btn).setOnClickListener(
                v -> onFollowClick(focusBean, position, v));
    }

    /**
     * 关注按钮点击事件
     */
    void onFollowClick(FocusBean focusBean, int position, View view) {

        LogUtils.debug("TAG", "focusBean=" + focusBean.isfollow);
        // The local flag flips before the request so the row redraws at once. "1" is sent to
        // unfollow and "0" to follow, and setCollectionStatus leaves the flag as it is.
        if (focusBean.isfollow == 1) {
            // 取消关注
            focusBean.isfollow = 0;
            collectionPresenter.collectioned(userInfo.userid, userInfo.token,
                    focusBean.userid, "1");
        } else {
            // 添加关注
            focusBean.isfollow = 1;
            collectionPresenter.collectioned(userInfo.userid, userInfo.token,
                    focusBean.userid, "0");
        }

        adapter.notifyItemChanged(position);
    }

    /**
     * 加载更多
     */
    void loadMore(boolean isRefreshMsg) {
        if (loading) {
            loading = false;
            loadType = 2;

            // Example: with pages 1 and 2 shown, page is 2 and this asks for page 3; page becomes
            // 3 only if that page is non-empty.
            requestCollectionList(page + 1);
        }
    }

    private void loadFollowList() {
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();

        showDialog();
        requestCollectionList(page);
    }

    /**
     * userInfo must already be loaded, because its token and userid are read here; only
     * loadFollowList assigns it.
     */
    private void requestCollectionList(int page) {
        collectionListPresenter.getCollectionList(userInfo.token,
                userInfo.userid, "1", page, pageSize);
    }

    @Override
    public void initViews() {
        collectionListPresenter = new CollectionListPresenter(this);
        collectionPresenter = new CollectionPresenter(this);
    }

    @Override
    public void onRefresh(RefreshDirection direction) {
        if (direction == RefreshDirection.TOP) {
            page = 1;
            loadType = 1;

            // A short page removes the footer and nulls this field, so a refresh adds a fresh
            // footer to let paging resume.
            if (loadMoreView == null) {
                loadMoreView = LayoutInflater.from(context).inflate(R.layout.view_load_more, null);
                adapter.addFooterView(loadMoreView);
            }

            requestCollectionList(page);
        }
    }

    @Override
    public void setCollectionStatus(boolean isSuccess, String message) {

    }

    @Override
    public void setCollectionList(List<FocusBean> focusBeanList) {
        loading = true;
        if (loadType == 1) {
            // Only a non-null empty list shows the empty layout; any other list, null included,
            // takes the content branch.
            if (focusBeanList != null && focusBeanList.size() <= 0) {
                // 数据为空
                binding.emptyLayout.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.GONE);
            } else {
                // 有数据
                binding.emptyLayout.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);

                adapter.setData(focusBeanList);
            }
        } else {
            // An empty appended page leaves page unchanged, so the next load-more asks for the
            // same page number again.
            if (focusBeanList != null && focusBeanList.size() > 0) {
                adapter.addData(focusBeanList);
                page++;
            }
        }

        // 没有下一页了
        if (focusBeanList == null || focusBeanList.size() < pageSize) {
            // Reached when no next page exists: with pageSize 20, 12 rows removes the footer,
            // while exactly 20 keeps it.
            if (loadMoreView != null) {
                adapter.removeFooterView(loadMoreView);
                loadMoreView = null;
            }
        }

        hideDialog();
        // Stops the refresh spinner after every result, whichever request produced it.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        if (collectionListPresenter != null) {
            collectionListPresenter.onDestory();
        }

        if (collectionPresenter != null) {
            collectionPresenter.onDestory();
        }
        super.onDestroy();
    }
}
