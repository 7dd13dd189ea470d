/*
 * Shows an anchor's account: a data-bound summary and a list of account entries under a header
 * row. The title bar opens consumption details, and a withdraw button opens WithdrawalsActivity
 * with type "1". onCreate sets the bound layout, builds the list, and requests the account data.
 * setUserAccountMessage then fills the screen or hides it. The presenter is made in initViews and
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
import com.app.boogoo.bean.UserAccountBean;
import com.app.boogoo.databinding.MyAccountAnchorActivityBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.UserAccountMessageContract;
import com.app.boogoo.mvp.presenter.UserAccountMessagePresenter;
import com.app.libcommon.util.ActivityUtils;

/**
 * 我的账户（主播）
 */
public class MyAccountAnchorActivity extends BaseActivity implements UserAccountMessageContract.View{
    MyAccountAnchorActivityBinding binding;
    BaseRecyclerAdapter<UserAccountBean.AccountlistBean> adapter;
    private BasicUserInfoDBModel userInfo;
    private UserAccountMessageContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must exist before the title, list and button setup below, since they all go
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_account_anchor);
        super.onCreate(savedInstanceState);
        binding.titleLayout.topTitle.setText("我的账户");
        binding.titleLayout.rightBtn.setText("消费明细");
        binding.titleLayout.rightBtn.setVisibility(View.VISIBLE);
        binding.titleLayout.rightBtn.setOnClickListener(this::openConsumptionDetails);
        setUpAccountList();
        loadAccount();
    }

    @Override
    protected void onDestroy() {
        // presenter stays null if initViews never ran, so it is released only when it was created.
        if (presenter != null) {
            presenter.onDestory();
        }
        super.onDestroy();
    }

    void openConsumptionDetails(View view){
        ActivityUtils.startActivity(activity, ConsumptionDetailsActivity.class);
    }

    @Override
    public void initViews() {
        presenter=new UserAccountMessagePresenter(this);
    }

    private void setUpAccountList(){
        // The list does not scroll on its own inside its scrolling parent.
        binding.recyclerView.setNestedScrollingEnabled(false);
        adapter = new BaseRecyclerAdapter<>(context, R.layout.item_my_account_child, 1);
        // Inflated with a null parent and then added as the adapter's header row.
        View header = LayoutInflater.from(context).inflate(R.layout.item_my_account_parent, null);
        adapter.addHeaderView(header);
        binding.setAdapter(adapter);
        binding.withdrawButton.setOnClickListener(this::onWithdrawClick);
    }

    /**
     * The "1" type extra distinguishes this withdrawal entry from the one on the income screen,
     * which passes "2".
     */
    void onWithdrawClick(View view){
        Bundle b = new Bundle();
        b.putString("type","1");
        ActivityUtils.startActivity(activity, WithdrawalsActivity.class,b);
    }

    private void loadAccount(){
        userInfo= BasicUserInfoManager.getInstance().getUserInfo();
        // The loading dialog is shown until setUserAccountMessage runs.
        showDialog();
        presenter.getUserAccountMessage(userInfo.userid,userInfo.token,-1,20,1);
    }

    @Override
    public void setUserAccountMessage(UserAccountBean bean) {
        hideDialog();
        // On a null bean the content is hidden; otherwise the summary bean and the entry list both
        // come from the same response.
        if(bean!=null){
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.setBean(bean);
            adapter.setData(bean.getAccountlist());
        }
        else{
            binding.contentLayout.setVisibility(View.GONE);
        }
    }
}
