/*
 * Lists the anchors the user follows in an expandable list and loads them page by page through
 * CollectionLivePresenter. onViewCreated sets up the list and requests page 1. A pull from the top
 * reloads page 1 and a pull from the bottom asks for the next page; setCollectionAnchorList then
 * replaces or appends the results according to loadMode. Only one group stays expanded at a time,
 * and each anchor's expand flag is kept in step. Clicked videos go to the presenter or to
 * PlayActivity by type.
 */
package com.app.boogoo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.activity.PlayActivity;
import com.app.boogoo.adapter.CollectionAnchorAdapter;
import com.app.boogoo.bean.CollectionAnchorBean;
import com.app.boogoo.bean.LiveVideoBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.base.BaseFragment;
import com.app.boogoo.mvp.contract.CollectionLiveContract;
import com.app.boogoo.mvp.presenter.CollectionLivePresenter;
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libcommon.util.ActivityUtils;
import com.app.libview.refreshlayout.RefreshDirection;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionAnchorFragment extends BaseFragment
        implements CollectionLiveContract.View, SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.empty_layout)
    EmptyDataLayout mEmptyLayout;
    @BindView(R.id.listview)
    ExpandableListView mCollectionLiveList;
    @BindView(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    @BindView(R.id.up_top)
    ImageButton mUpTop;

    private BasicUserInfoDBModel userInfo;

    private CollectionAnchorAdapter anchorAdapter;
    private CollectionLiveContract.Presenter presenter;

    /**
     * Last page loaded; only a non-empty appended result moves it forward.
     */
    private int pageNum = 1;
    /**
     * 1 replaces the list (first load or top pull) and 2 appends (bottom pull);
     * setCollectionAnchorList reads it, and the first load uses the default 1.
     */
    private int loadMode = 1;

    private int lastExpandedGroup = 0;
    private boolean autoLoad = true;

    @Override
    public void preInit() {
        presenter = new CollectionLivePresenter(this);
    }

    @Override
    public void onDestroy() {
        presenter.onDestory();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_collection_anchor, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        initList();
        loadPage(pageNum);
    }

    private void initList() {
        // Reads the logged-in user's token and id, which every page request uses; this must run
        // before loadPage.
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();

        // Removes the default expand arrow.
        mCollectionLiveList.setGroupIndicator(null);
        anchorAdapter = new CollectionAnchorAdapter();
        anchorAdapter.setListener(this::openVideo);
        mCollectionLiveList.setAdapter(anchorAdapter);
        mCollectionLiveList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The up-top button shows whenever the first visible row is past the top of the
                // list.
                if (firstVisibleItem == 0){
                    mUpTop.setVisibility(View.INVISIBLE);
                } else{
                    mUpTop.setVisibility(View.VISIBLE);
                }
            }
        });
        mCollectionLiveList.setOnGroupExpandListener(this::expandGroupExclusive);
        mCollectionLiveList.setOnGroupCollapseListener(this::collapseGroup);

        // Both directions reach onRefresh, which tells top from bottom.
        mSwipyrefreshlayout.setDirection(RefreshDirection.BOTH);
        mSwipyrefreshlayout.setOnRefreshListener(this);
    }

    void openVideo(LiveVideoBean liveVideoBean) {
        // Type 1 items go to the presenter; any other type opens PlayActivity with the bean stored
        // under "videoModel".
        if (liveVideoBean.type == 1) {
            presenter.onLiveItemClick(liveVideoBean);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("videoModel", liveVideoBean);
            ActivityUtils.startActivity(getActivity(), PlayActivity.class, bundle);
        }
    }

    void expandGroupExclusive(int groupPosition) {
        // Keeps one group open: e.g. with four groups and group 2 expanding, groups 0, 1 and 3 are
        // collapsed and marked not expanded, then group 2 is marked and the adapter refreshed.
        for(int i=0; i<anchorAdapter.getGroupCount(); i++) {
            if(i != groupPosition) {
                anchorAdapter.getAnchor(i).setExpand(false);
                mCollectionLiveList.collapseGroup(i);
            }
        }
        anchorAdapter.getAnchor(groupPosition).setExpand(true);
        anchorAdapter.notifyDataSetChanged();
    }

    void collapseGroup(int groupPosition) {
        anchorAdapter.getAnchor(groupPosition).setExpand(false);
        anchorAdapter.notifyDataSetChanged();
    }

    private void loadPage(int pageNum) {
        // Requests the given page; the result comes back through setCollectionAnchorList.
        presenter.getCollectionAnchor(userInfo.token, userInfo.userid, pageNum);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.up_top:
                mCollectionLiveList.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    public void setLiveVideoList(List<LiveVideoBean> liveVideoBeanList, int pageNum) {

    }

    /**
     * 设置直播列表数据
     * @param list 直播列表
     */
    @Override
    public void setCollectionAnchorList(List<CollectionAnchorBean> list) {
        // Replace mode: a non-empty list resets every group to collapsed, and an empty or null
        // list shows the empty layout and clears the adapter.
        if(loadMode == 1) {
            if (list != null && list.size() > 0) {
                anchorAdapter.setAnchors(list);
                for(int i=0; i<anchorAdapter.getGroupCount(); i++) {
                    anchorAdapter.getAnchor(i).setExpand(false);
                    mCollectionLiveList.collapseGroup(i);
                }
                mEmptyLayout.setVisibility(View.GONE);
            } else {
                mEmptyLayout.setVisibility(View.VISIBLE);
                anchorAdapter.setAnchors(new ArrayList<>());
            }
        } else if(loadMode == 2) {
            // Append mode advances pageNum only on a non-empty page, so after an empty reply the
            // next bottom pull asks for the same page again.
            if (list != null && list.size() > 0) {
                pageNum++;
                anchorAdapter.addAnchors(list);
            }
        }
        // The refresh indicator stops in every case, including empty results.
        mSwipyrefreshlayout.setRefreshing(false);
    }

    @Override
    public void onRefresh(RefreshDirection direction) {
        if(direction == RefreshDirection.TOP) {
            // A top pull starts again from page 1.
            loadMode = 1;
            pageNum = 1;
            loadPage(pageNum);
        } else if(direction == RefreshDirection.BOTTOM) {
            loadMode = 2;
            // Requests the page after the last one loaded; e.g. with pageNum 1 this asks for page
            // 2, and pageNum becomes 2 only if that page arrives non-empty.
            loadPage(pageNum + 1);
        }
    }
}
