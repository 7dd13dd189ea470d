/*
 * Lists stored system messages of one type string and marks them read for two type values. The
 * type travels in the fragment arguments. preInit creates a MessagePresenter, and
 * onActivityCreated reads the type, sets up the list, the empty placeholder and pull-to-refresh,
 * then asks the presenter to load. The presenter answers through setAdapter, which fills the list
 * or shows the empty layout. onDestroy releases the presenter.
 */
package com.app.boogoo.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.adapter.OtherMessageAdapter;
import com.app.boogoo.bean.SystemMessage;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.db.model.SystemMessageDBModel;
import com.app.boogoo.fragment.base.BaseFragment;
import com.app.boogoo.mvp.contract.MessageContract;
import com.app.boogoo.mvp.presenter.MessagePresenter;
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libcommon.view.DividerItemDecoration;
import com.app.libview.refreshlayout.RefreshDirection;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class OtherMessageListFragment extends BaseFragment implements MessageContract.View, SwipyRefreshLayout.OnRefreshListener {

    private MessageContract.Presenter presenter;
    private OtherMessageAdapter adapter;
    /**
     * Read from the arguments in onActivityCreated, not in the constructor, so it is null until
     * then.
     */
    private String type;

    @BindView(R.id.message_listview)
    RecyclerView messageListview;

    @BindView(R.id.refreshlayout)
    SwipyRefreshLayout mSwipyRefreshLayout;

    /**
     * Taken from BasicUserInfoManager in initViews; setAdapter skips the read marking while it is
     * null.
     */
    private BasicUserInfoDBModel userInfo;

    @BindView(R.id.empty_layout)
    EmptyDataLayout mEmptyLayout;

    public OtherMessageListFragment() {
    }

    /**
     * Stores the type under the key "type" in the arguments, which onActivityCreated reads back.
     */
    @SuppressLint("ValidFragment")
    public OtherMessageListFragment(String type) {

        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    public void preInit() {
        presenter = new MessagePresenter(this);
    }

    @Override
    public void onDestroy() {

        // presenter stays null if preInit was never called.
        if(null != presenter){
            presenter.onDestory();
        }

        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_list_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must come before loadMessages(), which passes type to the presenter.
        type = getArguments().getString("type");

        initViews();
        loadMessages();
    }

    private void initViews() {
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();

        mEmptyLayout.setEmptyText("");
        mEmptyLayout.setEmptyImg(getContext().getResources().getDrawable(R.drawable.empty_icon_message));

        adapter = new OtherMessageAdapter();
        messageListview.setLayoutManager(new LinearLayoutManager(getContext()));
        messageListview.setAdapter(adapter);
        DividerItemDecoration customDividerItemDecoration = new DividerItemDecoration(getContext(), 1);
        customDividerItemDecoration.setDrawable(R.drawable.divider_message);
        messageListview.addItemDecoration(customDividerItemDecoration);

        mSwipyRefreshLayout.setOnRefreshListener(this);
        // BOTH allows pulling from the top and from the bottom; either gesture reaches onRefresh.
        mSwipyRefreshLayout.setDirection(RefreshDirection.BOTH);
    }

    private void loadMessages() {
        // Passes the fixed longs 0 and 1000 along with the type; results arrive later through
        // setAdapter.
        presenter.load(0L, 1000L, type);
    }

    @Override
    public void onRefresh(RefreshDirection direction) {
        // Stops the spinner at once for either direction and requests no reload, so the list
        // changes only when setAdapter is called again.
        mSwipyRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setAdapter(List<SystemMessageDBModel> list) {
        // Null and empty lists are handled the same way: the empty layout shows and the adapter
        // gets a fresh empty list, so old rows are cleared.
        if (null != list && list.size() > 0) {
            adapter.setData(list);
            mEmptyLayout.setVisibility(View.GONE);
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            adapter.setData(new ArrayList<SystemMessageDBModel>());
        }

        // mark the shown messages of this type as read
        if (null != userInfo) {
            // Other type values leave the read flags untouched, and the marking runs even when the
            // list was empty.
            if ("55".equals(type))
                SystemMessage.getInstance().updateIsread("isread", "1", userInfo.userid, "55");
            else if ("54".equals(type))
                SystemMessage.getInstance().updateIsread("isread", "1", userInfo.userid, "54");
        }
    }
}
