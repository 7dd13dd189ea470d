/*
 * Shows the user's withdrawal records in a list that refreshes from both ends. Pulling down asks
 * for page 1 and replaces the list; pulling up asks for the page after pageIndex and appends it.
 * The presenter's reply comes back in setWithdrawalsHistoryList, and refreshMode tells it whether
 * to replace or append. pageIndex advances only when an appended page has rows.
 */
package com.app.boogoo.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.WithdrawalsHistoryAdapter;
import com.app.boogoo.bean.CashLog;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.WithdrawalsHistoryContract;
import com.app.boogoo.mvp.presenter.WithdrawalsHistoryPresenter;
import com.app.libcommon.view.DividerItemDecoration;
import com.app.libview.refreshlayout.RefreshDirection;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

import java.util.List;

public class WithdrawalsHistoryActivity extends BaseActivity implements WithdrawalsHistoryContract.View, SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.top_back_btn)
    ImageButton mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.right_btn)
    Button mRightBtn;
    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.pulltorefresh_view)
    SwipyRefreshLayout mPulltorefreshView;

    private WithdrawalsHistoryAdapter adapter;
    private WithdrawalsHistoryContract.Presenter presenter;
    private BasicUserInfoDBModel userInfo;
    /**
     * 1 means the next reply replaces the list; 2 means it is appended.
     */
    private int refreshMode = 1;
    /**
     * The last page the list has received. It advances only when an appended page holds rows.
     */
    private int pageIndex = 1;

    @Override
    public void initViews() {
        presenter = new WithdrawalsHistoryPresenter(this);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDestory();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before BaseActivity.onCreate, so the views exist when
        // setUpHistoryList runs.
        this.setContentView(R.layout.activity_withdrawals_history);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setUpHistoryList();
        loadHistory();
    }

    private void setUpHistoryList() {
        mTopTitle.setText(getString(R.string.withdrawals_history_activity_title));
        adapter = new WithdrawalsHistoryAdapter();
        mRecylerview.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration itemDecor = new DividerItemDecoration(context, 1);
        itemDecor.setDrawable(R.drawable.divider_message);
        mRecylerview.addItemDecoration(itemDecor);
        mRecylerview.setAdapter(adapter);
        mPulltorefreshView.setDirection(RefreshDirection.BOTH);
        mPulltorefreshView.setOnRefreshListener(this);
    }

    private void loadHistory() {
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        // Only the first load shows the dialog. setWithdrawalsHistoryList hides it.
        showDialog();
        requestHistoryPage(pageIndex);
    }

    private void requestHistoryPage(int pageIndex) {
        presenter.getWithdrawalsHistory(userInfo.token, userInfo.userid, pageIndex);
    }

    @Override
    public void onRefresh(RefreshDirection direction) {
        // Example: with pages 1 and 2 shown, pageIndex is 2, so pulling up asks for page 3. If
        // page 3 has rows, pageIndex becomes 3. If it is empty, pageIndex stays 2 and the next
        // pull asks for page 3 again.
        if (direction == RefreshDirection.TOP) {
            refreshMode = 1;
            pageIndex = 1;
            requestHistoryPage(pageIndex);
        } else if (direction == RefreshDirection.BOTTOM) {
            refreshMode = 2;
            requestHistoryPage(pageIndex + 1);
        }
        // The spinner stops as soon as the request is sent, not when the reply arrives.
        mPulltorefreshView.setRefreshing(false);
    }

    @Override
    public void setWithdrawalsHistoryList(List<CashLog> cashLogs) {
        if (refreshMode == 1) {
            // A null reply leaves the old rows in place; an empty list replaces them with nothing.
            if (cashLogs != null) {
                adapter.setData(cashLogs);
            }
        } else if (refreshMode == 2) {
            if (cashLogs != null && cashLogs.size() > 0) {
                pageIndex++;
                adapter.addData(cashLogs);
            }
        }
        // Called for every reply, so the first-load dialog closes on whichever reply comes first.
        hideDialog();
    }
}
