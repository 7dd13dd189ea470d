/*
 * Shows the user's income: a data-bound summary and a list of income entries under a header row.
 * The title bar opens distribution orders, and a withdraw button opens WithdrawalsActivity with
 * type "2". onCreate sets the bound layout, builds the list, and requests the income data.
 * setUserInComeMessage fills the screen or hides it. The presenter comes from initViews and is
 * released in onDestroy.
 */
package com.app.boogoo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.base.BaseRecyclerAdapter;
import com.app.boogoo.bean.UserIncomeBean;
import com.app.boogoo.databinding.MyIncomeActivityBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.UserIncomeMessageContract;
import com.app.boogoo.mvp.presenter.UserIncomeMessagePresenter;
import com.app.libcommon.util.ActivityUtils;

/**
 * 我的收益
 */
public class MyIncomeActivity extends BaseActivity implements UserIncomeMessageContract.View{
    MyIncomeActivityBinding binding;
    BaseRecyclerAdapter<UserIncomeBean.IncomelistBean> adapter;
    private BasicUserInfoDBModel userInfo;
    private UserIncomeMessageContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setting the bound layout first makes binding available for everything that follows in
        // onCreate.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_income);
        super.onCreate(savedInstanceState);
        binding.titleLayout.topTitle.setText("我的收益");
        binding.titleLayout.rightBtn.setText("订单明细");
        binding.titleLayout.rightBtn.setVisibility(View.VISIBLE);
        binding.titleLayout.rightBtn.setOnClickListener(this::openDistributionOrders);
        setUpIncomeList();
        loadIncome();
    }

    @Override
    protected void onDestroy() {
        // Guards against a presenter that initViews never created.
        if (presenter != null) {
            presenter.onDestory();
        }
        super.onDestroy();
    }

    void openDistributionOrders(View view){
        ActivityUtils.startActivity(activity, DistributionOrderActivity.class);
    }

    @Override
    public void initViews() {
        presenter=new UserIncomeMessagePresenter(this);
    }

    private void setUpIncomeList(){
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Uses the income row layout; the number passed alongside it differs from the one used by
        // the account screens.
        adapter = new BaseRecyclerAdapter<>(context, R.layout.item_my_income_child, 9);
        View header = LayoutInflater.from(context).inflate(R.layout.item_my_income_parent, null);
        adapter.addHeaderView(header);
        binding.setAdapter(adapter);
        binding.withdrawButton.setOnClickListener(this::onWithdrawClick);
    }

    /**
     * Passes type "2", while the anchor account screen passes "1" to the same WithdrawalsActivity.
     */
    void onWithdrawClick(View view){
        Bundle b = new Bundle();
        b.putString("type","2");
        ActivityUtils.startActivity(activity, WithdrawalsActivity.class,b);
    }

    private void loadIncome(){
        userInfo= BasicUserInfoManager.getInstance().getUserInfo();
        // The dialog stays up until setUserInComeMessage hides it.
        showDialog();
        presenter.getUserIncomeMessage(userInfo.userid,userInfo.token,-1,20,1);
    }

    @Override
    public void setUserInComeMessage(UserIncomeBean bean) {
        hideDialog();
        // A null bean hides the content; otherwise the summary and the income list are both taken
        // from it.
        if(bean!=null){
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.setBean(bean);
            adapter.setData(bean.getIncomelist());
        }
        else{
            binding.contentLayout.setVisibility(View.GONE);
        }
    }
}
