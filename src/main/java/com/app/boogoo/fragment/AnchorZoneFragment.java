/*
 * Shows a two-column grid of MainListBean items fetched page by page through AnchorAreaPresenter,
 * which sends its replies back through setAnchorArea. initViews sets up the adapter with a
 * load-more footer and a scroll listener, then asks for page 1. Reaching the bottom of the list
 * asks for page+1. The scroll listener and setAnchorArea share refreshMode, page and loadingMore:
 * refreshMode decides whether a reply replaces or extends the list, and loadingMore stops a second
 * next-page request from starting while one is waiting.
 */
package com.app.boogoo.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.BaseRecyclerAdapter;
import com.app.boogoo.bean.MainListBean;
import com.app.boogoo.databinding.RecyclerviewBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.base.BaseFragment;
import com.app.boogoo.mvp.contract.AnchorAreaContract;
import com.app.boogoo.mvp.presenter.AnchorAreaPresenter;
import com.app.boogoo.util.RecyclerSpace;
import com.app.libcommon.util.ScreenUtils;

import java.util.List;

public class AnchorZoneFragment extends BaseFragment implements AnchorAreaContract.View {
    private RecyclerviewBinding binding;
    private AnchorAreaContract.Presenter presenter;
    private View loadMoreView = null;
    private BaseRecyclerAdapter<MainListBean> adapter;
    private BasicUserInfoDBModel userInfo;
    /**
     * Last page shown. It starts at 1 and rises only in setAnchorArea when a next-page reply holds
     * items, so after an empty reply the next scroll asks for the same page again.
     */
    private int page = 1;
    // 1: first load, 2: loading the next page
    private int refreshMode=1;
    // True while a next-page request has no reply yet.
    private boolean loadingMore = false;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container , Bundle savedInstanceState) {
        // Inflated without attaching to the container. The binding is kept so initViews can reach
        // the recycler view through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_recyclerview,container,false);
        return binding.getRoot();
    }

    private int offset = 0;
    private boolean hasMore = true;

    @Override
    public void initViews(Bundle savedInstanceState){
        super.initViews(savedInstanceState);
        // Inflated with no parent and shown only as the adapter's footer, after all items.
        loadMoreView = LayoutInflater.from(getContext()).inflate(R.layout.view_load_more,null);
        // 12: binding variable id the item layout is bound with
        adapter = new BaseRecyclerAdapter<MainListBean>(getContext(), R.layout.item_anchor_zone, 12);
        adapter.addFooterView(loadMoreView);
        binding.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        binding.recyclerView.addItemDecoration(new RecyclerSpace(ScreenUtils.dpToPx(getContext(),5.0F)));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list can move no further down, so this
                // fires at the bottom on any scroll state change. loadingMore blocks another
                // request until a reply arrives.
                if (!recyclerView.canScrollVertically(1) && !loadingMore) {
                    refreshMode=2;
                    loadingMore = true;
                    loadAnchorArea(page+1);
                }
            }
        });
        // First request: page and refreshMode are both 1, so the reply replaces the adapter data.
        loadAnchorArea(page);
    }

    @Override
    public void preInit() {
        presenter = new AnchorAreaPresenter(this);
    }

    @Override
    public void onDestroy() {
        presenter.onDestory();
        super.onDestroy();
    }

    private void loadAnchorArea(int page) {
        // The stored user is read on every request, so the token and id belong to whoever is
        // logged in at that moment. With no user, a null token and id are sent.
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        if (userInfo!=null){
            presenter.getAnchorArea(userInfo.token, userInfo.userid, null, 0, page);
        }else{
            presenter.getAnchorArea(null, null, null, 0, page);
        }
    }

    @Override
    public void setAnchorArea(List<MainListBean> list) {
        // Cleared on every reply, empty or not, so the next scroll to the bottom can start a new
        // request.
        loadingMore = false;
        if (refreshMode==1){
            // On a first-load reply, a broadcast with this action goes out before the data is set.
            // A null or empty list leaves the adapter's current items as they are.
            Intent intent=new Intent("mainDataOnRefresh.action");
            getActivity().sendBroadcast(intent);
            if (list!=null&&list.size()>0){
                adapter.setData(list);
            }
        }else if (refreshMode==2){
            if (list!=null&&list.size()>0){
                // Example: page is 1 and the scroll asks for 2. A reply of ten items makes page 2
                // and appends them, and the next scroll then asks for 3.
                page++;
                adapter.addData(list);
            }
        }
    }
}
