/*
 * Shows a two-column grid of videos for one source id and sort type, loaded page by page and
 * pullable from both ends. onActivityCreated reads the arguments, sets up the grid and requests
 * page 1. The presenter answers through setAllVideos, which replaces or appends depending on
 * refreshMode, the flag onRefresh sets before each request. Tapping a live item goes through the
 * presenter and liveItemClick; any other item opens PlayActivity. Both paths finish the host
 * activity.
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
import com.app.boogoo.activity.PlayActivity;
import com.app.boogoo.adapter.ShopAllVideoAdapter;
import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.app.boogoo.bean.LiveVideoBean;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.base.BaseFragment;
import com.app.boogoo.mvp.contract.AllVideoContract;
import com.app.boogoo.mvp.presenter.AllVideoPresenter;
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ScreenUtils;
import com.app.libview.refreshlayout.RefreshDirection;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

import java.util.List;

public class ShopAllVideoFragment extends BaseFragment implements
        AllVideoContract.View, SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.empty_layout)
    EmptyDataLayout mEmptyLayout;
    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.pulltorefresh_view)
    SwipyRefreshLayout mPulltorefreshView;
    private String sourceId;
    private int sortType;
    private int page = 1;
    private int refreshMode = 1;//1:刷新 2:加载更多
    private AllVideoContract.Presenter presenter;
    private BasicUserInfoDBModel userInfo;

    private ShopAllVideoAdapter videoAdapter;

    public ShopAllVideoFragment() {
    }

    /**
     * The values go into the arguments Bundle and are read back in onActivityCreated.
     */
    public ShopAllVideoFragment(String sourceId, int sortType) {
        Bundle bundle = new Bundle();
        bundle.putString("sourceId", sourceId);
        bundle.putInt("sortType", sortType);
        setArguments(bundle);
    }

    @Override
    public void preInit() {
        presenter = new AllVideoPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_list_layout, container, false);
        // Fills the three @BindView fields from the shared list layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sourceId = getArguments().getString("sourceId");
        sortType = getArguments().getInt("sortType");
        setupViews();
        loadVideos();
    }

    private void setupViews() {
        videoAdapter = new ShopAllVideoAdapter();

        mRecylerview.setBackgroundColor(getResources().getColor(R.color.color_f1f1f1));
        mRecylerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecylerview.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dpToPx(getActivity(), 5)));
        mRecylerview.setAdapter(videoAdapter);

        mPulltorefreshView.setDirection(RefreshDirection.BOTH);
        mPulltorefreshView.setOnRefreshListener(this);

        videoAdapter.setOnItemClickListener(new MyRecyclerAdapter.OnItemClickListener<LiveVideoBean>() {
            @Override
            public void onItemClick(View view, LiveVideoBean liveVideoBean) {

                // Type 1 goes to the presenter, whose answer comes back through liveItemClick.
                // Other types open PlayActivity with the bean as a Serializable extra, and the
                // host activity is closed afterwards.
                if (liveVideoBean.type == 1) {
                    presenter.onLiveItemClick(liveVideoBean);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("videoModel", liveVideoBean);
                    ActivityUtils.startActivity(getActivity(), PlayActivity.class, bundle);
                    ActivityUtils.finishActivity(getActivity());
                }
            }
        });
    }

    private void loadVideos() {
        // Reads the user record once. onRefresh reuses it, so refreshes depend on this having run.
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        presenter.getAllVideos(userInfo.token, userInfo.userid, sourceId, sortType, page);
    }

    @Override
    public void onRefresh(RefreshDirection direction) {
        // Any direction other than TOP counts as load more. It asks for page + 1 and leaves page
        // for setAllVideos to advance.
        if (direction == RefreshDirection.TOP) {
            refreshMode = 1;
            page = 1;
            presenter.getAllVideos(userInfo.token, userInfo.userid, sourceId, sortType, page);
        } else {
            refreshMode = 2;
            presenter.getAllVideos(userInfo.token, userInfo.userid, sourceId, sortType, page + 1);
        }
    }

    @Override
    public void setAllVideos(List<LiveVideoBean> videoBeans) {
        // A null or empty result changes nothing in the grid, even after a top refresh, and does
        // not advance page. The next bottom pull therefore asks for the same page again.
        if (videoBeans != null && videoBeans.size() > 0) {
            if (refreshMode == 1) {
                videoAdapter.setData(videoBeans);
            } else if (refreshMode == 2) {
                page++;
                videoAdapter.addData(videoBeans);
            }
        }
        // The spinner stops in every case, including an empty result.
        mPulltorefreshView.setRefreshing(false);
    }

    @Override
    public void liveItemClick(RoomBean roomBean) {
        // Runs the base class handling for the room, then closes the host activity, as the
        // non-live branch does.
        super.liveItemClick(roomBean);
        ActivityUtils.finishActivity(getActivity());
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestory();
        }
        super.onDestroy();
    }
}
