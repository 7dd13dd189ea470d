/*
 * Lists banks from the presenter and reports the user's choice back by broadcast. onCreate binds
 * the views, sets up the list and its click handler, and then requests the list. setBankList hides
 * the progress dialog and marks the first bank as recommended before showing the list. A tap sends
 * the bank name and id in a "select_bank.action" broadcast and closes the screen, so the result
 * reaches whoever registered for that action.
 */
package com.app.boogoo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.SelectBankAdapter;
import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.app.boogoo.bean.BankBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.SelectBankContract;
import com.app.boogoo.mvp.presenter.SelectBankPresenter;
import com.app.libcommon.util.ActivityUtils;

import java.util.List;

public class SelectBankActivity extends BaseActivity implements SelectBankContract.View {
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private SelectBankAdapter bankAdapter;
    private SelectBankContract.Presenter presenter;

    @Override
    public void initViews() {
        presenter = new SelectBankPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Null check covers an activity destroyed before initViews created the presenter.
        if (presenter != null) {
            presenter.onDestory();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_bank);
        // Binding precedes setUpBankList, which uses the bound title and list views.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setUpBankList();
        loadBankList();
    }

    private void setUpBankList() {
        mTopTitle.setText(getString(R.string.select_bank_activity_title));
        bankAdapter = new SelectBankAdapter();
        mRecyclerView.setAdapter(bankAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        bankAdapter.setOnItemClickListener(new MyRecyclerAdapter.OnItemClickListener<BankBean>() {
            @Override
            public void onItemClick(View view, BankBean item) {
                // A null item is ignored and the screen stays open.
                if (item != null) {
                    Intent intent = new Intent("select_bank.action");
                    intent.putExtra("bankName", item.getBankName());
                    intent.putExtra("bankid", item.getBankid());
                    // The choice is returned by broadcast instead of an activity result, so only
                    // registered receivers see it.
                    sendBroadcast(intent);
                    ActivityUtils.finishActivity(activity);
                }
            }
        });
    }

    private void loadBankList() {
        // The dialog stays up until setBankList hides it.
        showDialog();
        BasicUserInfoDBModel userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        presenter.getBankList(userInfo.token, userInfo.userid);
    }

    @Override
    public void setBankList(List<BankBean> list) {
        // Hidden even when the list is null or empty, in which case the adapter is left unchanged.
        hideDialog();
        if (list != null && list.size() > 0) {
            // The first bank in the presenter's order is the one flagged as recommended.
            list.get(0).setRecommend(true);
            bankAdapter.setData(list);
        }
    }
}
