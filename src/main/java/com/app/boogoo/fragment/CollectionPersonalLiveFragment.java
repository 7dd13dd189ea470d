/*
 * Lists the live hosts the user has collected, pages through them with pull-to-refresh at both
 * ends, and lets each row toggle its collected state. Two presenters share the work. The list
 * presenter fetches pages of 20 and answers through setCollectionList. The collection presenter
 * receives the toggle requests made from row taps. As in the other collection lists, refreshMode
 * and page together decide whether a response replaces or extends the list.
 */
package com.app.boogoo.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.adapter.CollectionPersonalLiveAdapter;
import com.app.boogoo.bean.FocusBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.base.BaseFragment;
import com.app.boogoo.mvp.contract.CollectionContract;
import com.app.boogoo.mvp.contract.CollectionListContract;
import com.app.boogoo.mvp.presenter.CollectionListPresenter;
import com.app.boogoo.mvp.presenter.CollectionPresenter;
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libcommon.view.DividerItemDecoration;
import com.app.libview.refreshlayout.RefreshDirection;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionPersonalLiveFragment extends BaseFragment implements CollectionContract.View, CollectionListContract.View, SwipyRefreshLayout.OnRefreshListener {


    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.pulltorefresh_view)
    SwipyRefreshLayout mSwipyRefreshLayout;
    @BindView(R.id.empty_layout)
    EmptyDataLayout mEmptyLayout;

    private CollectionPersonalLiveAdapter adapter;
    /**
     * This presenter fetches the paged list of hosts and calls back setCollectionList.
     */
    private CollectionListContract.Presenter listPresenter;
    /**
     * This presenter sends the per-row toggle requests made by toggleCollection.
     */
    private CollectionContract.Presenter collectionPresenter;
    private BasicUserInfoDBModel userInfo;


    /**
     * The last page known to contain data. It advances only on a non-empty append.
     */
    private int page = 1;
    /**
     * Records the kind of request in flight, 1 for reload and 2 for append, which
     * setCollectionList reads.
     */
    private int refreshMode = 1;
    private boolean initialRefresh = true;



    @Override
    public void preInit() {
        // Both presenters take this fragment as their view, which is why the class implements both
        // view contracts.
        listPresenter = new CollectionListPresenter(this);
        collectionPresenter = new CollectionPresenter(this);
    }

    @Override
    public void onDestroy() {
        // Each presenter is null-checked separately, so onDestroy works even if preInit never ran.
        if(listPresenter != null){
            listPresenter.onDestory();
        }
        if(collectionPresenter != null){
            collectionPresenter.onDestory();
        }
        super.onDestroy();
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
        setupList();
        // setupList must run first, because the adapter has to exist before any response reaches
        // setCollectionList.
        loadCollections();
    }


    private void setupList(){
        mEmptyLayout.setEmptyImg(getResources().getDrawable(R.drawable.empty_collection_anchor));
        mEmptyLayout.setEmptyText(getString(R.string.empty_collection_live));
        adapter = new CollectionPersonalLiveAdapter(getContext());
        mRecylerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecylerview.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), 1);
        divider.setDrawable(R.drawable.base_divider);
        mRecylerview.addItemDecoration(divider);

        mSwipyRefreshLayout.setOnRefreshListener(this);
        mSwipyRefreshLayout.setDirection(RefreshDirection.BOTH);

        // The tapped view is passed on and must be a TextView, because toggleCollection casts it
        // to set the button label.
        adapter.setOnItemClickListener((view, position, model) -> toggleCollection(view, position, model));

        // Posted so that the first-load spinner is turned on after the refresh view is ready. It
        // is skipped once a response has cleared initialRefresh.
        mSwipyRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if(initialRefresh == true){
                    mSwipyRefreshLayout.setRefreshing(true);
                }
            }
        });
    }

    void toggleCollection(View view, int position, FocusBean model){
        // The view's selected flag serves as the current collected state. Each tap flips that flag
        // and the label together, then reports the new state.
        if(view.isSelected()){
            view.setSelected(false);
            ((TextView)view).setText(getString(R.string.collection_btn_normal));
            // Going from selected to unselected sends "1" for the host's user id. The opposite
            // direction sends "0".
            collectionPresenter.collectioned(userInfo.userid, userInfo.token, model.userid, "1");
        }else{
            view.setSelected(true);
            ((TextView)view).setText(getString(R.string.collection_btn_selected));
            collectionPresenter.collectioned(userInfo.userid, userInfo.token, model.userid, "0");
        }
    }







    private void loadCollections(){
        // userInfo is loaded here and later read by onRefresh and toggleCollection, so those calls
        // depend on this running first.
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        // Always asks for page 1 with a page size of 20. Reloads and appends use the same "1"
        // argument and size.
        listPresenter.getCollectionList(userInfo.token, userInfo.userid, "1", page, 20);
    }

    @Override
    public void onRefresh(RefreshDirection direction) {
        if(direction == RefreshDirection.TOP){
            // Page is reset before the request, so a reload always starts from page 1.
            refreshMode = 1;
            page = 1;
            listPresenter.getCollectionList(userInfo.token, userInfo.userid, "1", page, 20);
        }else if(direction == RefreshDirection.BOTTOM){
            refreshMode = 2;
            // Example: page is 1 and a bottom pull asks for page 2. Page becomes 2 only if that
            // response holds rows.
            listPresenter.getCollectionList(userInfo.token, userInfo.userid, "1", page + 1, 20);
        }
    }

    @Override
    public void setCollectionList(List<FocusBean> list) {
        // Once any response arrives, the deferred first-load spinner will not be turned on.
        initialRefresh = false;
        // On a reload, a null or empty result clears the rows and shows the empty view. On an
        // append, it leaves the rows and page unchanged.
        if(refreshMode == 1){
            if(list != null && list.size() > 0){
                mEmptyLayout.setVisibility(View.GONE);
                adapter.setData(list);
            }else{
                adapter.setData(new ArrayList<FocusBean>());
                mEmptyLayout.setVisibility(View.VISIBLE);
            }
        }else if(refreshMode == 2){
            if(list != null && list.size() > 0){
                page = page + 1;
                adapter.addData(list);
            }
        }
        // The spinner stops on every path, including empty and null results.
        mSwipyRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setCollectionStatus(boolean isSuccess, String fansid) {

    }
}
