/*
 * Shows the user's collected goods as a paged list with pull-to-refresh at both ends, and opens a
 * tapped item's link in a web view. onActivityCreated builds the list and requests page 1 through
 * the presenter. The presenter answers through setListAdapter, whose mode argument decides between
 * replacing the list (1) and appending to it (2). onRefresh requests either a fresh page 1 or the
 * page after the current one. The page field is advanced only when an appended page actually holds
 * items.
 */
package com.app.boogoo.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.activity.WebViewActivity;
import com.app.boogoo.adapter.CollectionGoodsAdapter;
import com.app.boogoo.bean.CollectionGoodsBean;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.base.BaseFragment;
import com.app.boogoo.mvp.contract.CollectionGoodsContract;
import com.app.boogoo.mvp.presenter.CollectionGoodsPresenter;
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.view.DividerItemDecoration;
import com.app.libview.refreshlayout.RefreshDirection;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionGoodFragment extends BaseFragment implements CollectionGoodsContract.View, SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.pulltorefresh_view)
    SwipyRefreshLayout mPulltorefreshView;
    @BindView(R.id.empty_layout)
    EmptyDataLayout mEmptyLayout;

    private CollectionGoodsAdapter adapter;
    private CollectionGoodsContract.Presenter presenter;
    private BasicUserInfoDBModel userInfo;
    /**
     * Read only by the deferred runnable, to decide whether to show the spinner during the first
     * load.
     */
    private boolean initialRefresh = true;

    /**
     * The last page known to contain data. It starts at 1 and is reset to 1 on a top refresh.
     */
    private int page = 1;

    @Override
    public void preInit() {
        // The presenter must exist before onActivityCreated, because loadList calls it there.
        presenter = new CollectionGoodsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.base_list_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mEmptyLayout.setEmptyImg(getResources().getDrawable(R.drawable.empty_collection_goods));
        mEmptyLayout.setEmptyText(getString(R.string.empty_collection_goodstuff));
        // The user id and token read here are sent with every list request, so they must be loaded
        // before loadList runs.
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();

        adapter = new CollectionGoodsAdapter();
        mRecylerview.setAdapter(adapter);
        mRecylerview.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), 1);
        divider.setDrawable(R.drawable.divider_message);
        mRecylerview.addItemDecoration(divider);

        // Every row tap goes to openGoodsLink, which ignores a null bean.
        adapter.setOnItemClickListener((view, bean) -> openGoodsLink(view, bean));

        mPulltorefreshView.setOnRefreshListener(this);
        // BOTH enables pull from the top (reload) and from the bottom (next page), and each
        // reaches onRefresh with its direction.
        mPulltorefreshView.setDirection(RefreshDirection.BOTH);

        // Posting defers setRefreshing until the layout has been queued on the UI thread, so the
        // spinner shows on a refresh view that is already laid out.
        mPulltorefreshView.post(new Runnable() {
            @Override
            public void run() {
                if(initialRefresh == true){
                    mPulltorefreshView.setRefreshing(true);
                }
            }
        });

        loadList();
    }

    @Override
    public void onDestroy() {
        // Shutting down the presenter before super.onDestroy is meant to stop it from delivering
        // results to a destroyed fragment.
        presenter.onDestory();
        super.onDestroy();
    }


    void openGoodsLink(View view, CollectionGoodsBean model){
            // A null model does nothing, so no web view opens without a link.
            if (model != null) {
                WebViewParam param = new WebViewParam();
                param.setUrl(model.link);
                ActivityUtils.startActivityWithSerializable(getActivity(), WebViewActivity.class, param);
            }
    }



    private void loadList(){
        // Passes mode 1, which setListAdapter treats as a full replacement of the list.
        presenter.getConllectionList(userInfo.userid, userInfo.token, page, "", 1);
    }

    @Override
    public void onRefresh(RefreshDirection direction) {
        // A top pull sets page back to 1 before asking, so a later bottom pull continues from page
        // 2.
        if(direction == RefreshDirection.TOP){
            page = 1;
            presenter.getConllectionList(userInfo.userid, userInfo.token, page, "", 1);
        }else if(direction == RefreshDirection.BOTTOM){
            // page only advances in setListAdapter once the next page has data
            presenter.getConllectionList(userInfo.userid, userInfo.token, page + 1, "", 2);
        }
    }

    @Override
    public void setListAdapter(List<CollectionGoodsBean> list, int mode) {
        // Example: page is 3 and a bottom pull asks for 4. Five items returned make page 4 and
        // append them. An empty or null result leaves page at 3, so the next pull asks for 4
        // again.
        if(null != list){
            if(mode == 1){
                if(list.size() > 0){
                    mEmptyLayout.setVisibility(View.GONE);
                    adapter.setData(list);
                }else{
                    // An empty first page clears any old rows and shows the empty-state layout
                    // instead.
                    adapter.setData(new ArrayList<CollectionGoodsBean>());
                    mEmptyLayout.setVisibility(View.VISIBLE);
                }
            }else if(mode == 2){
                if(list.size() > 0){
                    page = page + 1;
                    adapter.addData(list);
                }
            }
        }else{
            // A null list in mode 2 leaves the current rows untouched. Only a null in mode 1
            // empties the list.
            if(mode == 1){
                adapter.setData(new ArrayList<CollectionGoodsBean>());
                mEmptyLayout.setVisibility(View.VISIBLE);
            }
        }
        // The spinner is stopped on every path, including null and empty results.
        mPulltorefreshView.setRefreshing(false);
    }
}
