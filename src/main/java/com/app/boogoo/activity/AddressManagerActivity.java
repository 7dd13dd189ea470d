/*
 * Lists the user's delivery addresses and lets the user add, edit, delete or set a default.
 * loadAddresses reads userInfo, shows a dialog and asks presenter4 for the list, and
 * setAddressList fills the adapter and hides the dialog. Setting a default and deleting both call
 * presenter4.editAddress with different state and type codes. A successful edit runs loadAddresses
 * again. The list also reloads on the "refreshAddress.action" broadcast, which AddAddressActivity
 * sends after a successful save.
 */
package com.app.boogoo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.base.BaseRecyclerAdapter;
import com.app.boogoo.bean.DeliveryAddressBean;
import com.app.boogoo.databinding.ActivityAddressManagerBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.DeliveryAddressContract;
import com.app.boogoo.mvp.presenter.DeliveryAddressPresenter;
import com.app.libcommon.dialog.CustomDialog;
import com.app.libcommon.util.ActivityUtils;

import java.util.List;

public class AddressManagerActivity extends BaseActivity implements DeliveryAddressContract.View {

    DeliveryAddressContract.Presenter presenter4;
    ActivityAddressManagerBinding binding;

    /**
     * Refreshed in every loadAddresses call. The row handlers read it, and rows exist only after a
     * load.
     */
    private BasicUserInfoDBModel userInfo;

    BaseRecyclerAdapter<DeliveryAddressBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_manager);
        super.onCreate(savedInstanceState);
        binding.baseTitle.topTitle.setText("地址管理");

        binding.addBtn.setOnClickListener(this::onAddAddressClick);
        setUpAddressList();
        loadAddresses();
    }

    /**
     * Type 0 without an addressBean opens AddAddressActivity in its new-address mode.
     */
    void onAddAddressClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        ActivityUtils.startActivity(activity, AddAddressActivity.class, bundle);
    }

    @Override
    public void initViews() {
        presenter4 = new DeliveryAddressPresenter(this);
    }

    @Override
    protected void initIntentFilter() {
        // Matches the action AddAddressActivity broadcasts after a successful save.
        intentFilter.addAction("refreshAddress.action");
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "refreshAddress.action":
                        loadAddresses();
                        break;
                }
            }
        };
    }

    private void setUpAddressList() {
        adapter = new BaseRecyclerAdapter<>(context, R.layout.item_address, 3);
        binding.setAdapter(adapter);
        adapter.setOnItemBindListener(this::bindItem);
    }

    /**
     * Each row's listeners capture that row's bean, so each button acts on its own address.
     */
    void bindItem(View itemView, int position, DeliveryAddressBean bean) {
        TextView defaultAddressBtn = (TextView) itemView.findViewById(R.id.default_address);
        defaultAddressBtn.setOnClickListener(v -> setDefaultAddress(bean, v));
        TextView editBtn = (TextView) itemView.findViewById(R.id.edit_btn);
        editBtn.setOnClickListener(v -> editAddress2(bean, v));
        TextView deleteBtn = (TextView) itemView.findViewById(R.id.delete_btn);
        deleteBtn.setOnClickListener(v -> confirmDelete(bean, v));
    }

    /**
     * Every loaded bean is cleared to state 0 first, so only the tapped one shows as default
     * locally. The request uses state 1 and type 1, the same edit code AddAddressActivity sends.
     * The list is then redrawn, and it is reloaded from the server after eidtAddressSuccess
     * reports success.
     */
    final void setDefaultAddress(DeliveryAddressBean bean, View v) {
        //设为默认地址
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setState(0);
        }
        bean.setState(1);
        presenter4.editAddress(
                userInfo.token,
                userInfo.userid,
                bean.getAddressid(),
                bean.getName(),
                bean.getPhone(),
                bean.getDetailaddress(),
                bean.getAreaid(),
                1,
                1);
        adapter.notifyDataSetChanged();
    }

    void editAddress2(DeliveryAddressBean bean, View v) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("addressBean", bean);
        bundle.putInt("type", 1);
        ActivityUtils.startActivity(activity, AddAddressActivity.class, bundle);
    }

    /**
     * Nothing is sent until the positive button is pressed. The negative button only closes the
     * dialog.
     */
    void confirmDelete(final DeliveryAddressBean bean, View v) {
        new CustomDialog.Builder(context)
                .setMessage("确定要删除该地址？")
                .setNegativeListener((dialog, which) -> dismissDialog(dialog, which))
                .setPositiveListener((dialog, which) -> deleteAddress(bean, dialog, which))
                .create()
                .show();
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The delete request uses type 2 with state 0. The row is removed only by the reload that
     * follows a successful reply.
     */
    void deleteAddress(DeliveryAddressBean bean, DialogInterface dialog, int which) {
        presenter4.editAddress(
                userInfo.token,
                userInfo.userid,
                bean.getAddressid(),
                bean.getName(),
                bean.getPhone(),
                bean.getDetailaddress(),
                bean.getAreaid(),
                0,
                2);
        adapter.notifyDataSetChanged();
        dialog.dismiss();
    }

    private void loadAddresses() {
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        // The dialog stays up until setAddressList is called.
        showDialog();
        presenter4.getDeliveryAddresses(userInfo.userid, userInfo.token);
    }

    @Override
    public void setAddressList(List<DeliveryAddressBean> datas) {
        // A null list keeps the current rows, but the dialog is hidden either way.
        if (datas != null) {
            adapter.setData(datas);
        }
        hideDialog();
    }

    @Override
    public void eidtAddressSuccess(int tyoe, boolean bool) {
        // Only a successful edit triggers a reload. On failure this screen leaves the list as it
        // is.
        if (bool) {
            loadAddresses();
        }
    }

}
