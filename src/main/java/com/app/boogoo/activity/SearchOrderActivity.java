/*
 * Lets the user search their own orders by keyword, page through the results and act on each
 * order. Pressing Enter in the search field sends a first-page request through the search
 * presenter, and pulling up from the bottom asks for the next page. The presenter answers through
 * setSearchList, which replaces or appends rows according to loadType, the value set just before
 * the request. Cancelling an order asks for confirmation and goes through the order presenter. Its
 * answer arrives in deleteOrder, which removes the row and broadcasts the deletion. Both
 * presenters are created in initViews and need the user token and id read in setUpSearchViews.
 */
package com.app.boogoo.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.OrderAdapter;
import com.app.boogoo.bean.OrderBean;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.databinding.ActivitySearchOrderBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.OrderContract;
import com.app.boogoo.mvp.contract.SearchOrderContract;
import com.app.boogoo.mvp.presenter.OrderPresenter;
import com.app.boogoo.mvp.presenter.SearchOrderPresenter;
import com.app.boogoo.util.KeyboardUtils;
import com.app.libcommon.dialog.TipDialog;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.LogUtils;
import com.app.libcommon.util.StringUtils;
import com.app.libcommon.util.ToastUtils;
import com.app.libcommon.view.DividerItemDecoration;
import com.app.libview.refreshlayout.RefreshDirection;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchOrderActivity extends BaseActivity implements OrderContract.View, SearchOrderContract.View, SwipyRefreshLayout.OnRefreshListener {
    private OrderAdapter orderAdapter;

    /**
     * Sends keyword searches; the only presenter released in onDestroy.
     */
    private SearchOrderContract.Presenter searchPresenter;

    /**
     * Handles order cancellation, answering through deleteOrder().
     */
    OrderContract.Presenter orderPresenter;

    /**
     * 1 means a new search whose results replace the list, 2 means a next-page load whose results
     * are appended; setSearchList reads it to decide.
     */
    private int loadType = 1;

    /**
     * Last page that returned rows; it advances only in setSearchList, never when a request is
     * sent.
     */
    private int pageIndex = 1;

    /**
     * Text taken from the search field on Enter; next-page loads reuse it even if the field has
     * changed since.
     */
    private String keyword = "";

    /**
     * Supplies the token and user id for every search and cancel request; read once when the views
     * are set up.
     */
    BasicUserInfoDBModel userInfo;

    ActivitySearchOrderBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setUpSearchViews() dereferences binding, so the content view must be bound before it
        // runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_order);
        super.onCreate(savedInstanceState);
        setUpSearchViews();
    }

    @Override
    public void initViews() {
        searchPresenter = new SearchOrderPresenter(this);
        orderPresenter = new OrderPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Null check covers an activity destroyed before initViews created the presenter.
        if (searchPresenter != null) {
            searchPresenter.onDestory();
        }
        super.onDestroy();
    }

    private void setUpSearchViews() {
        // Read before any listener can fire, since each request handler dereferences userInfo.
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        orderAdapter = new OrderAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, 1);
        dividerItemDecoration.setDrawable(R.drawable.divider_show_remind);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        binding.recyclerView.setAdapter(orderAdapter);
        binding.searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter starts a new search from the first page
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    KeyboardUtils.hideKeyboard(binding.searchEdit, context);
                    keyword = binding.searchEdit.getText().toString();
                    if (StringUtils.isNotBlank(keyword)) {
                        LogUtils.debug("TAG", "search");
                        // Resetting both values makes the response replace the list starting from
                        // page one.
                        loadType = 1;
                        pageIndex = 1;
                        searchOrders(binding.searchEdit.getText().toString(), pageIndex);
                    }
                }

                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it normally.
                return false;
            }
        });

        // Only the bottom edge is enabled, so refreshes here always mean loading more.
        binding.swipyRefreshLayout.setDirection(RefreshDirection.BOTTOM);
        binding.swipyRefreshLayout.setOnRefreshListener(this);
        orderAdapter.setOnItemClickListener(new OrderAdapter.OrderActionListener() {
            @Override
            public void onRemindShipment() {
                ToastUtils.showShortToast(context, "提醒发货成功！");
            }

            @Override
            public void onOrderOpened(OrderBean order) {
                String link = order.getLink();
                // A blank link makes the tap do nothing.
                if (StringUtils.isNotBlank(link)) {
                    WebViewParam webParam = new WebViewParam();
                    webParam.setUrl(link);
                    ActivityUtils.startActivityWithSerializable(activity, WebViewActivity.class, webParam);
                }
            }

            @Override
            public void onOrderPageRequested(OrderBean order) {
                String link = order.getLink();
                if (StringUtils.isNotBlank(link)) {
                    WebViewParam webParam = new WebViewParam();
                    webParam.setUrl(link);
                    ActivityUtils.startActivityWithSerializable(activity, WebViewActivity.class, webParam);
                }
            }

            @Override
            public void onTrackingRequested(OrderBean order) {
                String courierlink = order.getCourierlink();
                // Opens the courier tracking page rather than the order link; a blank value does
                // nothing.
                if (StringUtils.isNotBlank(courierlink)) {
                    WebViewParam webParam = new WebViewParam();
                    webParam.setUrl(courierlink);
                    ActivityUtils.startActivityWithSerializable(activity, WebViewActivity.class, webParam);
                }
            }

            @Override
            public void onCancelRequested(OrderBean order) {
                // Nothing is sent until the user confirms; the positive button starts the delete
                // and closes the dialog.
                new TipDialog.Builder(activity)
                        .setMessage("是否真的要取消订单？")
                        .setPositiveButton((dialogInterface, i) -> {
                            orderPresenter.deleteOrder(userInfo.token, userInfo.userid, order);
                            dialogInterface.dismiss();
                        })
                        .setNegativeButton((dialogInterface, i) -> dialogInterface.dismiss()).create().show();
            }
        });
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field hides the results and clears the adapter; keyword and
                // pageIndex keep their values.
                if (binding.searchEdit.getText().length() <= 0) {
                    binding.searchResultLayout.setVisibility(View.GONE);
                    orderAdapter.setData(new ArrayList<>());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.cancelBtn.setOnClickListener(v -> handleBackClick(v));
    }

    void handleBackClick(View v) {
        ActivityUtils.finishActivity(activity);
    }

    /**
     * Non-empty data shows the list; null or empty data hides it and shows the empty layout
     * instead.
     */
    private void updateEmptyView(List<OrderBean> data) {
        if (data != null && data.size() > 0) {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    private void searchOrders(String keyword, int pageindex) {
        searchPresenter.getSearchOrderList(userInfo.userid, userInfo.token, keyword, pageindex);
    }

    @Override
    public void onRefresh(RefreshDirection direction) {
        if (direction == RefreshDirection.BOTTOM) {
            loadType = 2;
            searchOrders(keyword, pageIndex + 1);
        }
    }

    @Override
    public void setSearchList(List<OrderBean> list) {
        binding.searchResultLayout.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // For a new search, an empty result keeps the old adapter rows, but updateEmptyView hides
        // them behind the empty layout.
        if (loadType == 1) {
            if (list != null && list.size() > 0) {
                orderAdapter.setData(list);
            }
            updateEmptyView(list);
        } else if (loadType == 2) {
            // An empty next page changes nothing, which is what keeps pageIndex pointing at the
            // last filled page.
            if (list != null && list.size() > 0) {
                pageIndex++;
                orderAdapter.addData(list);
            }
        }
        // The refresh indicator stops after every reply, whichever loadType applied.
        binding.swipyRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setOrderList(List<OrderBean> data) {

    }

    @Override
    public void deleteOrder(boolean success, OrderBean orderBean) {
        // A failed delete is ignored silently; the row stays and no broadcast is sent.
        if (success) {
            orderAdapter.removeOrder(orderBean);
            orderAdapter.notifyDataSetChanged();
            Intent intent = new Intent("deleteorder.action");
            // The receiver gets the deleted order's state as an Integer under deleteType.
            intent.putExtra("deleteType", Integer.valueOf(orderBean.getOrderstate()));
            sendBroadcast(intent);
        }
    }

    /**
     * Positive button of the cancel-order dialog (ConfirmCancelListeners): deletes the order, the
     * result comes back through deleteOrder().
     */
    void onConfirmCancel(OrderBean order, android.content.DialogInterface dialogInterface, int i) {
        orderPresenter.deleteOrder(userInfo.token, userInfo.userid, order);
        dialogInterface.dismiss();
    }

    /**
     * Negative button of the cancel-order dialog (DismissDialogListeners).
     */
    static void dismissDialog(android.content.DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
