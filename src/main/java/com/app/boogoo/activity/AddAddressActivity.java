/*
 * Creates or edits a delivery address. onCreate reads an optional addressBean and a type from the
 * intent, fills the form when editing, and wires the save button, the default toggle and the area
 * picker. Area data comes from DeliveryAddressManager: the entries with parent 0 form addressList,
 * and each entry's children are appended to areaLists in the same order, which feeds a two-column
 * picker. saveAddress validates the form and calls presenter3.editAddress, and the reply arrives
 * in eidtAddressSuccess. On success that method broadcasts "refreshAddress.action" and finishes.
 */
package com.app.boogoo.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.bean.DeliveryAddressBean;
import com.app.boogoo.databinding.ActivityAddAddressBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.DeliveryAddressManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.db.model.DeliveryAddressDBModel;
import com.app.boogoo.mvp.contract.CommonContract;
import com.app.boogoo.mvp.contract.DeliveryAddressContract;
import com.app.boogoo.mvp.presenter.CommonPresenter;
import com.app.boogoo.mvp.presenter.DeliveryAddressPresenter;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建地址
 *
 */
public class AddAddressActivity extends BaseActivity implements DeliveryAddressContract.View {
    /**
     * 0 adds a new address and 1 edits addressBean. The value goes to editAddress and selects the
     * success and failure messages.
     */
    private int type = 0;
    /**
     * Id of the chosen child area. 0 means none is chosen, and saveAddress rejects that.
     */
    private int areaId = 0;
    /**
     * 1 marks the default address and 0 does not. It is taken from addressBean or flipped by
     * toggleDefault.
     */
    private int state = 0;

    /**
     * areaName holds the top-level name and areaText the child name. confirmArea joins them for
     * the label.
     */
    private String areaName = "";
    private String areaText = "";

    /**
     * areaLists.get(i) holds the children of addressList.get(i). The picker and onAreaSelected
     * both rely on this index alignment.
     */
    List<List<DeliveryAddressDBModel>> areaLists = new ArrayList<>();


    com.bigkoo.pickerview.OptionsPickerView areaPicker;
    BasicUserInfoDBModel userInfo;
    List<DeliveryAddressDBModel> addressList;

    DeliveryAddressBean addressBean;
    ActivityAddAddressBinding binding;

    DeliveryAddressContract.Presenter presenter3;
    CommonContract.Presenter commonPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_address);
        super.onCreate(savedInstanceState);
        addressBean = intent.getParcelableExtra("addressBean");
        type = intent.getIntExtra("type", type);

        if (addressBean == null) {
            binding.titleLayout.topTitle.setText("新建地址");
        } else {
            binding.titleLayout.topTitle.setText("修改地址");
            // areaid is stored as a string and parsed here. A prefilled area lets saveAddress pass
            // its area check without opening the picker.
            areaId = Integer.valueOf(addressBean.getAreaid());
            binding.setAddress(addressBean);
            state = addressBean.getState();
            if (addressBean.getState() == 1) {
                binding.defaultAddressButton.setSelected(true);
            }
        }

        binding.titleLayout.topRightText.setText("保存");
        binding.titleLayout.topRightText.setTextColor(0xff1f1f1f);
        binding.titleLayout.topRightText.setVisibility(View.VISIBLE);
        binding.titleLayout.topRightText.setOnClickListener(this::saveAddress);

        binding.detailAddressEdit.setOnEditorActionListener(AddAddressActivity::isEnterKey);

        binding.defaultAddressButton.setOnClickListener(this::toggleDefault);
        setUpAreaLayout();
        loadUserInfoAndAreas();
    }

    private void saveAddress(View view) {
        String name = binding.nameEdit.getText().toString();
        String phone = binding.phoneEdit.getText().toString();
        String detailaddress = binding.detailAddressEdit.getText().toString();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast(context, "请输入收件人姓名");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast(context, "请输入收件人手机");
            return;
        }
        // Only the length is checked, so 11 or more characters pass. For example, a 10-character
        // entry such as "1380013800" is rejected.
        if (phone.length() < 11) {
            ToastUtils.showShortToast(context, "请正确输入收件人手机");
            return;
        }
        if (areaId == 0) {
            ToastUtils.showShortToast(context, "请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detailaddress)) {
            ToastUtils.showShortToast(context, "请填写详细地址");
            return;
        }
        // With type 0 the address id stays empty. With type 1 the id of the address being edited
        // is sent.
        String addressid = "";
        if (type == 1) {
            addressid = addressBean.getAddressid();
        }
        // userInfo was loaded by loadUserInfoAndAreas at the end of onCreate, before any click can
        // reach here.
        presenter3.editAddress(userInfo.token, userInfo.userid, addressid, name, phone, detailaddress, String.valueOf(areaId), state, type);
    }

    /**
     * Consumes the action only for a non-null event whose key code is Enter. Every other action
     * returns false and keeps its default handling.
     */
    static boolean isEnterKey(TextView maybeEnter, int actionId, KeyEvent event) {
        // soft keyboard actions arrive without a key event
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    /**
     * state always mirrors the button's selected flag after a tap.
     */
    final void toggleDefault(View view) {
        binding.defaultAddressButton.setSelected(!binding.defaultAddressButton.isSelected());
        if (binding.defaultAddressButton.isSelected()) {
            state = 1;
        } else {
            state = 0;
        }
    }

    private void setUpAreaLayout() {
        binding.areaLayout.setOnClickListener(this::onAreaClick);
    }

    /**
     * If the local area table was empty, loading is tried again. If the list is still empty after
     * that, the tap shows nothing.
     */
    void onAreaClick(View view) {
        // A one-element array lets the picker lambdas, which can capture only effectively final
        // locals, write back the chosen child id.
        int[] position = new int[1];
        if (addressList == null || addressList.size() <= 0) {
            loadAreas();
        }
        // area data not available yet
        if (addressList == null || addressList.size() <= 0) {
            return;
        }
        // These defaults match setSelectOptions(0, 0), so confirming without scrolling picks the
        // first top-level entry and its first child.
        areaName = addressList.get(0).value;
        position[0] = areaLists.get(0).get(0).id;
        areaText = areaLists.get(0).get(0).value;

        //条件选择器
        areaPicker =
                new com.bigkoo.pickerview.OptionsPickerView.Builder(
                        activity,
                        (options1, options2, options3, v) -> onAreaSelected(position, options1, options2, options3, v))
                        .setLayoutRes(
                                R.layout.view_select_deliveryaddress,
                                v -> bindPickerButtons(position, v))
                        .setContentTextSize(17)
                        .setTextColorCenter(0xff1f1f1f).setTextColorOut(0xff999999).setLineSpacingMultiplier(2f).setDividerColor(0xffececec)
                        .setSelectOptions(0, 0)
                        .setOutSideCancelable(false)
                        .setGravity(17)
                        .build();
        // Passing two lists gives linked columns: the second column shows areaLists at the index
        // chosen in the first.
        areaPicker.setPicker(addressList, areaLists);
        areaPicker.show();
    }

    /**
     * Only records the selection. areaId changes in confirmArea, so closing the picker keeps the
     * previous area.
     */
    final void onAreaSelected(final int[] outerPosition,int valuesA, int valuesB, int valuesC, View view) {
        areaName = addressList.get(valuesA).value;
        outerPosition[0] = areaLists.get(valuesA).get(valuesB).id;
        areaText = areaLists.get(valuesA).get(valuesB).value;
    }

    /**
     * The picker uses a custom layout, so its close and confirm buttons are wired here rather than
     * by the picker itself.
     */
    void bindPickerButtons(final int[] outerPosition, View v) {
        //返回按钮
        ImageButton ibClose = (ImageButton) v.findViewById(R.id.close_btn);
        //确定按钮
        Button btnSubmit = (Button) v.findViewById(R.id.confirm_btn);
        ibClose.setOnClickListener(this::dismissPicker);
        btnSubmit.setOnClickListener(view -> confirmArea(outerPosition, view));
    }

    private void dismissPicker(View view) {
        areaPicker.dismiss();
    }

    /**
     * The label joins both names with no separator, so names "A" and "B" show as "AB".
     */
    final void confirmArea(int[] outerPosition, View view) {
        areaId = outerPosition[0];
        binding.areaText.setText(areaName + areaText);
        areaPicker.dismiss();
    }

    @Override
    public void initViews() {
        presenter3 = new DeliveryAddressPresenter(this);
        commonPresenter = new CommonPresenter();
    }

    /**
     * userInfo must be loaded first, because loadAreas passes its id and token when nothing is
     * stored locally.
     */
    private void loadUserInfoAndAreas() {
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        loadAreas();
    }

    /**
     * Each top-level entry's children are fetched by that entry's id, giving one child list per
     * entry in order. With no local rows, commonPresenter is asked to fetch and save the area data
     * instead.
     */
    private void loadAreas() {
        //本地加载地区数据
        addressList = DeliveryAddressManager.getInstance().getByParentId(0);

        if (addressList != null && addressList.size() > 0) {
            for (int j = 0; j < addressList.size(); j++) {
                areaLists.add(DeliveryAddressManager.getInstance().getByParentId(addressList.get(j).id));
            }
        } else {
            commonPresenter.saveDeliveryAddress(userInfo.userid, userInfo.token);
        }
    }

    @Override
    public void setAddressList(List<DeliveryAddressBean> datas) {

    }

    /**
     * The broadcast makes AddressManagerActivity reload its list. On failure, the screen stays
     * open so the user can retry.
     */
    @Override
    public void eidtAddressSuccess(int type, boolean bool) {
        if (bool) {
            if (type == 0) {
                ToastUtils.showShortToast(context, "添加地址成功");
            } else {
                ToastUtils.showShortToast(context, "修改成功");
            }
            Intent refreshAddress = new Intent();
            refreshAddress.setAction("refreshAddress.action");
            this.sendBroadcast(refreshAddress);
            ActivityUtils.finishActivity(activity);
        } else {
            if (type == 0) {
                ToastUtils.showShortToast(context, "添加地址失败，请重试");
            } else {
                ToastUtils.showShortToast(context, "修改失败");
            }
        }
    }
}
