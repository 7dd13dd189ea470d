/*
 * Lists a user's orders of one state, or for type 6 a history of goods grouped by anchor, with
 * pull-down refresh and pull-up paging. The orderType argument (default -1) picks the adapter, the
 * empty-state text and which presenter loadData calls. Replies come back through setOrderList or
 * setProductHistoryGroupByAnchor, where loadMode chooses between replacing and appending.
 * Cancelling an order goes through a confirm dialog to OrderPresenter, and a successful delete
 * broadcasts "deleteorder.action" carrying the order's state. Fragments whose type matches, or
 * whose type is -1, only mark needReload and reload page 1 the next time they become visible.
 */
package com.app.boogoo.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.activity.WebViewActivity;
import com.app.boogoo.adapter.HistoryProductAdapter;
import com.app.boogoo.adapter.OrderAdapter;
import com.app.boogoo.bean.HistoryGoodBean;
import com.app.boogoo.bean.OrderBean;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.base.BaseFragment;
import com.app.boogoo.mvp.contract.HistoryGoodsContract;
import com.app.boogoo.mvp.contract.OrderContract;
import com.app.boogoo.mvp.presenter.HistoryGoodsPresenter;
import com.app.boogoo.mvp.presenter.OrderPresenter;
import com.app.boogoo.util.AppUtils;
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libcommon.dialog.CommonDialog;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.StringUtils;
import com.app.libcommon.util.ToastUtils;
import com.app.libcommon.view.DividerItemDecoration;
import com.app.libview.refreshlayout.RefreshDirection;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表Fragment
 */
public class OrderFragment extends BaseFragment implements HistoryGoodsContract.View,
        OrderContract.View, SwipyRefreshLayout.OnRefreshListener {

    /**
     * These three views are filled by ButterKnife.bind in onCreateView through
     * OrderFragment_ViewBinding and are used from initList on.
     */
    @BindView(R.id.empty_layout)
    EmptyDataLayout mEmptyLayout;
    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.pulltorefresh_view)
    SwipyRefreshLayout mPulltorefreshView;
    /**
     * Read from the arguments in initList, and -1 when absent. Judging by the empty-state texts,
     * -1 lists all orders, 0 to 3 single states, and 6 the goods history.
     */
    private int orderType;

    /**
     * Both adapters are always created, but only one is attached to the list, chosen by orderType.
     */
    private OrderAdapter orderAdapter;
    private HistoryProductAdapter productAdapter;

    OrderContract.Presenter presenter;
    /**
     * Serves only orderType 6; all other types go through presenter.
     */
    private HistoryGoodsContract.Presenter historyPresenter;

    /**
     * loadMode 1 replaces the list and 2 appends to it. page is the last page that returned data.
     */
    private int loadMode = 1, page = 1;
    /**
     * Read once in initList. loadData and cancelOrder read its token and userid, so a logged-in
     * user is required.
     */
    BasicUserInfoDBModel userInfo;

    // 需要刷新列表
    private boolean needReload = false;


    /**
     * Stores orderType in the arguments so the value survives re-creation through the empty
     * constructor.
     */
    public OrderFragment(int orderType) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        setArguments(bundle);
    }

    public OrderFragment() {}

    @Override
    public void preInit() {
        presenter = new OrderPresenter(this);
        historyPresenter = new HistoryGoodsPresenter(this);
    }

    @Override
    protected void configureFilter() {
        super.configureFilter();
        filter.addAction("deleteorder.action");
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "deleteorder.action":
                        // deleteType is the deleted order's state from deleteOrder, or -2 when
                        // missing, which only the all-orders list (-1) accepts. Example: deleting
                        // an order in state 1 marks both the type 1 list and the type -1 list.
                        int deleteType = intent.getIntExtra("deleteType", -2);
                        if (orderType == deleteType || orderType == -1) {
                            // deleteType类型等于当前orderType 或者 orderType为-1的时候
                            // 不刷新列表,只在Fragment再次可视的时候刷新列表
                            needReload = true;
                        }
                        break;
                }
            }
        };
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
        // initList must run first, because it sets orderType and userInfo, which loadData reads.
        initList();
        loadData(page);
    }


    private void initList() {
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        orderType = getArguments().getInt("orderType", -1);

        orderAdapter = new OrderAdapter();
        productAdapter = new HistoryProductAdapter();
        // Type 6 shows the goods history, where a click opens the goods link. Every other type
        // shows orders with the action listener below.
        if (orderType == 6) {
            mRecylerview.setAdapter(productAdapter);
            productAdapter.setOnItemClickListener(this::openUrl);
        } else {
            mRecylerview.setAdapter(orderAdapter);
            orderAdapter.setOnItemClickListener(new OrderActions() {

                // Both this callback and onOrderPageRequested open the order's link in a web
                // page. An empty link does nothing.
                @Override
                public void onOrderOpened(OrderBean data) {
                    String link = data.getLink();
                    if (StringUtils.isNotEmpty(link)) {
                        WebViewParam param = new WebViewParam();
                        param.setUrl(link);
                        ActivityUtils.startActivityWithSerializable(getActivity(), WebViewActivity.class, param);
                    }
                }

                @Override
                public void onOrderPageRequested(OrderBean data) {
                    String link = data.getLink();
                    if (StringUtils.isNotEmpty(link)) {
                        WebViewParam param = new WebViewParam();
                        param.setUrl(link);
                        ActivityUtils.startActivityWithSerializable(getActivity(), WebViewActivity.class, param);
                    }
                }

                @Override
                public void onTrackingRequested(OrderBean data) {
                    String courierlink = data.getCourierlink();
                    if (StringUtils.isNotEmpty(courierlink)) {
                        WebViewParam param = new WebViewParam();
                        param.setUrl(courierlink);
                        ActivityUtils.startActivityWithSerializable(getActivity(), WebViewActivity.class, param);
                    }
                }

                @Override
                public void onCancelRequested(OrderBean data) {
                    // Nothing is deleted until the positive button is pressed, and the result
                    // comes back in deleteOrder.
                    new CommonDialog.Builder(getActivity())
                            .setMessage("是否真的要取消订单？")
                            .setPositiveButton((dialog, which) -> cancelOrder(data, dialog, which))
                            .setNegativeButton((dialog, which) -> dismissDialog(dialog, which)).create().show();
                }

                final void cancelOrder(OrderBean data, DialogInterface dialog, int which) {
                    // The dialog closes as soon as the request is handed to the presenter, not
                    // when the result arrives.
                    presenter.deleteOrder(userInfo.token, userInfo.userid, data);
                    dialog.dismiss();
                }

                void dismissDialog(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }

                @Override
                public void onRemindShipment() {
                    // Only a local toast is shown, and no request is sent.
                    ToastUtils.showShortToast( getContext(),  "提醒发货成功！");

                }
            });
        }
        mRecylerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // 设置对应类型的空布局
        if (orderType == -1) {
            mEmptyLayout.setEmptyText(getString(R.string.empty_all_order));
        } else if (orderType == 0) {
            mEmptyLayout.setEmptyText(getString(R.string.empty_pendingpayment_order));
        } else if (orderType == 1) {
            mEmptyLayout.setEmptyText(getString(R.string.empty_waitingdelivery_order));
        } else if (orderType == 2) {
            mEmptyLayout.setEmptyText(getString(R.string.empty_receivinggoods_order));
        } else if (orderType == 3) {
            mEmptyLayout.setEmptyText(getString(R.string.empty_pendingevaluation_order));
        } else if (orderType == 6) {
            mEmptyLayout.setEmptyText(getString(R.string.empty_history_goodstuff));
        }
        mEmptyLayout.setEmptyImg(getResources().getDrawable(R.drawable.empty_order));
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), 1);
        decoration.setDividerDrawable(R.drawable.divider_show_remind);
        mRecylerview.addItemDecoration(decoration);
        // Both swipe directions arrive in onRefresh.
        mPulltorefreshView.setOnRefreshListener(this);
    }

    void openUrl(OrderBean data ,String url) {
        if(!TextUtils.isEmpty(url)) {
            WebViewParam param = new WebViewParam();
            param.setNotitle(true);
            // The goods URL gets the user info from AppUtils.appendUserInfo, followed by
            // "&anchorid=" and the entry's anchor id. An empty URL is ignored.
            param.setUrl(AppUtils.appendUserInfo(url)+ "&anchorid="+ data.getAnchorid());
            ActivityUtils.startActivityWithSerializable(getActivity(), WebViewActivity.class, param);
        }
    }




    private void loadData(int page) {
        // Type 6 asks for the grouped history with a fixed 20 as the last argument. This call
        // takes userid before token, the reverse of getOrder.
        if (orderType != 6) {
            presenter.getOrder(userInfo.token, userInfo.userid, orderType, page);
        } else {
            historyPresenter.getProductHistoryGroupByAnchor(userInfo.userid, userInfo.token, page, 20);
        }
    }

    /**
     * 更新EmptyState
     */
    private void updateEmptyState(List<OrderBean> data) {
        // A null or empty list clears orderAdapter and shows the empty layout. For type 6, the
        // caller clears the product adapter before this runs.
        if (data != null && data.size() > 0) {
            mEmptyLayout.setVisibility(View.GONE);
        } else {
            orderAdapter.setData(new ArrayList<>());
            mEmptyLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onRefresh(RefreshDirection direction) {

        // TOP restarts at page 1 in replace mode, and BOTTOM asks for page + 1 in append mode.
        // Example: after pages 1 and 2 have loaded, page is 2, so a bottom pull requests 3, and
        // page stays 2 if that reply is empty.
        if(direction == RefreshDirection.TOP) {
            loadMode = 1;
            page = 1;
            loadData(page);
        } else if(direction == RefreshDirection.BOTTOM){
            loadMode = 2;
            loadData(page + 1);
        }
    }

    @Override
    public void setOrderList(List<OrderBean> data) {

        // In replace mode a non-empty list replaces the items and an empty one is cleared by
        // updateEmptyState. In append mode only a non-empty list is appended, and only then does
        // page advance.
        if(loadMode == 1) {
            if(data  != null && data.size() > 0) {
                orderAdapter.setData(data);
            }
            updateEmptyState(data);
        } else if(loadMode == 2){
            if(data != null && data.size() > 0) {
                page++;
                orderAdapter.addData(data);
            }
        }
        // The spinner stops and hideDialog is called after every reply, whatever it contains.
        mPulltorefreshView.setRefreshing(false);

        hideDialog();

    }

    @Override
    public void deleteOrder(boolean success, OrderBean data) {
        if (success) {
            // 删除成功
            orderAdapter.removeOrder(data);
            // The deleted order is removed from this list locally instead of reloading it.
            orderAdapter.notifyDataSetChanged();

            // 发送刷新列表广播
            Intent broadcast = new Intent("deleteorder.action");
            // Other order lists learn of the delete through this broadcast and reload when they
            // are next shown, as handled by the receiver.
            broadcast.putExtra("deleteType", Integer.valueOf(data.getOrderstate()));
            getActivity().sendBroadcast(broadcast);
        }

    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // ViewPager adapters call this as pages become visible. A reload requested by the
        // broadcast runs only then, replacing the list from page 1.
        if (visible) {
            if (needReload) {
                // 需要刷新
                needReload = false;
                loadMode = 1;
                page = 1;
                loadData(page);
            }
        }
    }

    @Override
    public void setProductHistory(List<HistoryGoodBean> data) {

    }

    @Override
    public void setProductHistoryGroupByAnchor(List<OrderBean> data) {
        mPulltorefreshView.setRefreshing(false);

        // Replace mode always resets productAdapter, to an empty list when nothing came back.
        // Append mode adds items and advances page only for a non-empty list.
        if (loadMode == 1) {
            if(data  != null && data.size() > 0) {
                productAdapter.setData(data);
            } else {
                productAdapter.setData(new ArrayList<>());
            }
            updateEmptyState(data);
        } else if (loadMode == 2) {
            if(data != null && data.size() > 0) {
                productAdapter.addData(data);
                page++;
            }

        }
    }

    /**
     * The order action listener set on orderAdapter, named so that OrderCancelDialogListener can
     * hold it; its dialog handlers are written where it is created.
     */
    abstract class OrderActions implements OrderAdapter.OrderActionListener {
        /**
         * Implemented by the anonymous listener in initList and called from the cancel dialog's
         * positive and negative buttons.
         */
        abstract void cancelOrder(OrderBean data, DialogInterface dialog, int which);

        abstract void dismissDialog(DialogInterface dialog, int which);
    }
}
