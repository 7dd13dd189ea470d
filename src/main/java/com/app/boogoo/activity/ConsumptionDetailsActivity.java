/*
 * Lists account entries for a chosen period, one page at a time, through
 * UserAccountMessagePresenter; its replies arrive in setUserAccountMessage. onCreate sends the
 * first page for type 0. A load-more event from the adapter asks for the page after pageIndex. A
 * pick in the period popup goes back to page 1 with the new type. loading is cleared when a
 * load-more is sent and set again by a reply that gets used, while reloadPending holds back a
 * period change made in that gap. The page field tells the reply handler whether to replace the
 * list or append to it.
 */
package com.app.boogoo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.base.BaseRecyclerAdapter;
import com.app.boogoo.bean.UserAccountBean;
import com.app.boogoo.databinding.ActivityConsumptionDetailsBinding;
import com.app.boogoo.databinding.SelectTimeDialogBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.UserAccountMessageContract;
import com.app.boogoo.mvp.presenter.UserAccountMessagePresenter;
import com.app.libcommon.util.ScreenUtils;

public class ConsumptionDetailsActivity extends BaseActivity implements UserAccountMessageContract.View {

    ActivityConsumptionDetailsBinding binding;

    BaseRecyclerAdapter<UserAccountBean.AccountlistBean> adapter;
    PopupWindow popupWindow;

    private UserAccountMessageContract.Presenter presenter;

    private BasicUserInfoDBModel userInfo;

    private View loadMoreView;

    /**
     * page is 1 for a fresh load, which shows the dialog and replaces the list, and 2 for a
     * load-more, which appends. It stays 2 until a period change sets it back to 1.
     */
    int page = 1;
    int pageSize = 20;
    /**
     * The last page shown. It grows only on a non-empty load-more reply, so an empty or null
     * load-more reply leaves the next request asking for the same page.
     */
    int pageIndex = 1;
    /**
     * The period option index, 0 to 4 in popup order.
     */
    int selectedType = 0;
    private boolean loading = true;
    private boolean reloadPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_consumption_details);
        super.onCreate(savedInstanceState);
        binding.baseTitleLayout.titleText.setText("消费明细");
        binding.baseTitleLayout.rightText.setVisibility(View.VISIBLE);
        // The list starts with the first period (type 0), named like its option.
        binding.baseTitleLayout.rightText.setText(R.string.select_time_week);
        binding.baseTitleLayout.rightText.setOnClickListener(view -> onTimeFilterClick(view));
        setUpList();
        // Needs presenter, which only initViews sets, and userInfo, which setUpList sets
        // just before.
        requestAccounts(selectedType, pageIndex);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDestory();
        }
        super.onDestroy();
    }

    void onTimeFilterClick(View view) {
        //弹窗选择时间
        view.setSelected(true);
        showTimePicker();
    }

    private void setUpList() {
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        binding.recyclerView.setNestedScrollingEnabled(false);
        adapter = new BaseRecyclerAdapter<>(context, R.layout.item_my_account_child, 1);
        View recycler_item = LayoutInflater.from(context).inflate(R.layout.item_my_account_parent, null);
        adapter.addHeaderView(recycler_item);
        // Added once here. ensureLoadMoreFooter puts it back after a period change if a short
        // reply removed it.
        ensureLoadMoreFooter();
        binding.setAdapter(adapter);

        adapter.setOnLoadMoreListener(isRefresh -> loadNextPage(isRefresh));
    }

    /**
     * 加载下一页数据
     */
    void loadNextPage(final boolean isRefresh) {
        // Only one load-more can be out at a time, since loading stays false until a reply sets
        // it. Example: with pageIndex 3, this asks for page 4.
        if (loading) {
            loading = false;
            page = 2;
            requestAccounts(selectedType, pageIndex + 1);
        }
    }

    private void requestAccounts(int type, int days) {
        // Only fresh loads show the dialog, while every reply hides it.
        if (page == 1) showDialog();
        presenter.getUserAccountMessage(userInfo.userid, userInfo.token, type, pageSize, days);
    }

    private void showTimePicker() {
        // The popup and its five listeners are built on first use and reused afterwards.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(ScreenUtils.dpToPx(context, 90.0F), ScreenUtils.dpToPx(context, 150.0F));
            final SelectTimeDialogBinding selectTimeBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_select_time, null, false);
            popupWindow.setContentView(selectTimeBinding.getRoot());
            selectTimeBinding.weekText.setOnClickListener(view -> onSelectFirstOption(selectTimeBinding, view));

            selectTimeBinding.oneMonthText.setOnClickListener(view -> onSelectSecondOption(selectTimeBinding, view));

            selectTimeBinding.threeMonthText.setOnClickListener(view -> onSelectThirdOption(selectTimeBinding, view));

            selectTimeBinding.sixMonthText.setOnClickListener(view -> onSelectFourthOption(selectTimeBinding, view));

            selectTimeBinding.yearText.setOnClickListener(view -> onSelectFifthOption(selectTimeBinding, view));

            popupWindow.setBackgroundDrawable(null);
            popupWindow.setOutsideTouchable(true);
        }
        // Placed from the window's top-right corner, 32dp in and 40dp down.
        popupWindow.showAtLocation(binding.baseTitleLayout.rightText, Gravity.TOP | Gravity.RIGHT, ScreenUtils.dpToPx(context, 32.0F), ScreenUtils.dpToPx(context, 40.0F));

    }

    /**
     * Each option passes its own index and its own label, and the label becomes the title text.
     */
    final void onSelectFirstOption(SelectTimeDialogBinding selectTimeBinding, View view) {
        applyTimeFilter(0, selectTimeBinding.weekText.getText().toString());
    }

    final void onSelectSecondOption(SelectTimeDialogBinding selectTimeBinding, View view) {
        applyTimeFilter(1, selectTimeBinding.oneMonthText.getText().toString());
    }

    final void onSelectThirdOption(SelectTimeDialogBinding selectTimeBinding, View view) {
        applyTimeFilter(2, selectTimeBinding.threeMonthText.getText().toString());
    }

    final void onSelectFourthOption(SelectTimeDialogBinding selectTimeBinding, View view) {
        applyTimeFilter(3, selectTimeBinding.sixMonthText.getText().toString());
    }

    void onSelectFifthOption(SelectTimeDialogBinding selectTimeBinding, View view) {
        applyTimeFilter(4, selectTimeBinding.yearText.getText().toString());
    }

    private void applyTimeFilter(int date, String text) {
        //选取日期后，更新状态
        binding.baseTitleLayout.rightText.setText(text);
        binding.baseTitleLayout.rightText.setSelected(false);
        popupWindow.dismiss();
        // Both counters go back to 1, so the reply replaces the list and the next load-more asks
        // for page 2.
        page = 1;
        pageIndex = 1;
        selectedType = date;
        // While a load-more request is out, the fresh load waits for its reply.
        if (loading) requestAccounts(date, pageIndex);
        else reloadPending = true;

        ensureLoadMoreFooter();
    }

    private void ensureLoadMoreFooter() {
        if (loadMoreView == null) {
            loadMoreView = LayoutInflater.from(context).inflate(R.layout.view_load_more, null);
            adapter.addFooterView(loadMoreView);
        }
    }

    @Override
    public void initViews() {
        presenter = new UserAccountMessagePresenter(this);
    }

    @Override
    public void setUserAccountMessage(UserAccountBean userAccount) {
        hideDialog();
        // A reply for the range before a newer choice is dropped, and the waiting fresh load is sent.
        if (reloadPending) {
            reloadPending = false;
            requestAccounts(selectedType, pageIndex);
            return;
        }
        // A null reply only reopens load-more; the list and footer stay as they were.
        if (null == userAccount) {
            loading = true;
            return;
        }
        // A page shorter than pageSize is taken as the last one, so the footer goes. Example with
        // pageSize 20: a reply of 13 entries removes it, while a reply of 20 keeps it.
        if(null == userAccount.getAccountlist() || userAccount.getAccountlist().size() < pageSize) {
            if (loadMoreView != null) {
                adapter.removeFooterView(loadMoreView);
                loadMoreView = null;
            }
        }

        // On a fresh load, an empty or null list shows the empty image instead of the list.
        if (page == 1) {
            if (userAccount.getAccountlist() != null && userAccount.getAccountlist().size() > 0) {
                binding.emptyImage.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                adapter.setData(userAccount.getAccountlist());
            } else {
                binding.emptyImage.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            }
        } else {
            if (userAccount.getAccountlist() != null && userAccount.getAccountlist().size() > 0) {
                // pageIndex moves only when entries arrived. loading is set again below on every
                // path that gets here.
                pageIndex++;
                adapter.addData(userAccount.getAccountlist());

            }
        }
        loading = true;
    }
}
