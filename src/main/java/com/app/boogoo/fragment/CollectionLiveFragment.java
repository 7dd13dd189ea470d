/*
 * Shows the user's collected live and video entries in a grid with pull-to-refresh at both ends
 * and a scroll-to-top button. onActivityCreated sets up the grid, attaches the listeners and loads
 * page 1. The presenter returns results through setLiveVideoList. That method uses refreshMode to
 * decide whether to replace or append, and it keeps the returned cursor for the next bottom pull.
 * Tapping an item either hands it to the presenter or opens the player, depending on its type.
 */
package com.app.boogoo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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

public class CollectionLiveFragment extends BaseFragment implements CollectionLiveContract.View, SwipyRefreshLayout.OnRefreshListener{


    @BindView(R.id.collection_live_list)
    GridView mCollectionLiveList;
    @BindView(R.id.pulltorefresh_view)
    SwipyRefreshLayout mSwipyRefreshLayout;
    @BindView(R.id.up_top)
    ImageButton upTop;
    @BindView(R.id.empty_layout)
    EmptyDataLayout mEmptyDataLayout;

    private CollectionLiveListAdapter adapter;
    private BasicUserInfoDBModel userInfo;
    private CollectionLiveContract.Presenter presenter;

    /**
     * The last page known to contain data. It advances only when an appended page is non-empty.
     */
    private int page = 1;
    /**
     * Records the kind of request in flight: 1 for reload, 2 for append. setLiveVideoList reads it
     * when the answer arrives.
     */
    private int refreshMode = 1;
    /**
     * The cursor from the latest response, sent back with the next bottom-pull request. A reload
     * always sends 0.
     */
    private int cursor = 0;
    /**
     * Cleared on the first response, so a spinner runnable that runs late does not turn the
     * spinner back on after data has arrived.
     */
    private boolean initialRefresh = true;

    @Override
    public void preInit() {
        presenter = new CollectionLivePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_collection_live_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new CollectionLiveListAdapter();
        mCollectionLiveList.setAdapter(adapter);
        mCollectionLiveList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The adapter is assumed to hold LiveVideoBean rows; the cast relies on this.
                LiveVideoBean bean = (LiveVideoBean) mCollectionLiveList.getItemAtPosition(position);
                // Type 1 items are handed to the presenter. Every other type opens PlayActivity
                // with the bean under the "videoModel" key.
                if(bean.type == 1){
                    presenter.onLiveItemClick(bean);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("videoModel", bean);
                    ActivityUtils.startActivity(getActivity(), PlayActivity.class, bundle);
                }
            }
        });
        setupListeners();
        // loadVideos also loads userInfo, which onRefresh reads later, so it must run before any
        // pull is possible.
        loadVideos();
    }

    @Override
    public void onDestroy() {
        if(presenter != null){
            presenter.onDestory();
        }
        super.onDestroy();
    }

    private void setupListeners(){
        mSwipyRefreshLayout.setOnRefreshListener(this);
        mSwipyRefreshLayout.setDirection(RefreshDirection.BOTH);
        // Posting defers setRefreshing until the refresh view is ready, so the first-load spinner
        // shows reliably.
        mSwipyRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if(initialRefresh == true){
                    mSwipyRefreshLayout.setRefreshing(true);
                }
            }
        });

        mCollectionLiveList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // The first argument is the index of the first visible item. The up button hides
                // only when the grid starts at item 0.
                if(i == 0){
                    upTop.setVisibility(View.INVISIBLE);
                }else{
                    upTop.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private void loadVideos(){
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        // The first load asks for page 1 with cursor 0, the same values a top refresh uses.
        presenter.getLiveVideoList(userInfo.token, userInfo.userid, page, 0);
    }

    @OnClick({R.id.up_top})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.up_top:
                // smoothScrollToPosition animates back to the first item, and the scroll listener
                // then hides the button.
                mCollectionLiveList.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshDirection direction) {
        if(direction == RefreshDirection.TOP){
            // Resetting page before the request means a reload always starts from page 1, whatever
            // page was reached before.
            refreshMode = 1;
            page = 1;
            presenter.getLiveVideoList(userInfo.token, userInfo.userid, page, 0);
        }else if(direction == RefreshDirection.BOTTOM){
            refreshMode = 2;
            // Example: page is 2 and a bottom pull asks for page 3 with the stored cursor. Page
            // becomes 3 only if setLiveVideoList gets items.
            presenter.getLiveVideoList(userInfo.token, userInfo.userid, page + 1, cursor);
        }
    }

    @Override
    public void setLiveVideoList(List<LiveVideoBean> list, int cursor) {
        initialRefresh = false;
        // The cursor is stored even when the list is empty, so the next bottom pull sends the
        // latest value.
        this.cursor = cursor;
        if(null != list && list.size() > 0){
            if(refreshMode == 1){
                // After a reload with data, the up button is shown and the empty view is hidden.
                upTop.setVisibility(View.VISIBLE);
                mEmptyDataLayout.setVisibility(View.GONE);
                adapter.setData(list);
            }else if(refreshMode == 2){
                // Example: page 2 plus 12 appended items makes page 3. An empty append leaves page
                // at 2.
                page = page + 1;
                adapter.addData(list);
            }
        }else{
            // An empty reload clears the grid and shows the empty-state view. An empty append
            // changes nothing except stopping the spinner.
            if(refreshMode == 1){
                upTop.setVisibility(View.GONE);
                mEmptyDataLayout.setVisibility(View.VISIBLE);
                adapter.setData(new ArrayList<LiveVideoBean>());
            }
        }
        mSwipyRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setCollectionAnchorList(List<CollectionAnchorBean> list) {

    }
}
