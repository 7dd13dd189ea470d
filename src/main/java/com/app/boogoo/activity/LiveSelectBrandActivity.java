/*
 * Lets the user pick a brand from a letter-indexed list and reports the choice by broadcast.
 * setUpList wires the adapter, item clicks and the side letter index. loadBrands then shows a
 * dialog and asks SelectBrandPresenter for the list, which comes back through setBrandList.
 * Choosing a brand broadcasts it under the selectBrand.action action and closes the screen.
 */
package com.app.boogoo.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.SelectBrandAdapter;
import com.app.boogoo.bean.SelectBrandBean;
import com.app.boogoo.databinding.LiveSelectBrandBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.SelectBrandContract;
import com.app.boogoo.mvp.presenter.SelectBrandPresenter;
import com.app.libcommon.util.ActivityUtils;

import java.util.List;

public class LiveSelectBrandActivity extends BaseActivity implements SelectBrandContract.View {

	private SelectBrandContract.Presenter presenter;

	SelectBrandAdapter adapter;

	LiveSelectBrandBinding binding;

	private LinearLayoutManager layoutManager;
	private BasicUserInfoDBModel userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_live_select_brand);
		super.onCreate(savedInstanceState);
		binding.titleLayout.topTitle.setText("选择品牌分类");

		setUpList();
	}

	@Override
	protected void onDestroy() {
		if (presenter != null) {
			presenter.onDestory();
		}
		super.onDestroy();
	}

	@Override
	public void initViews() {
		presenter = new SelectBrandPresenter(this);
	}

	private void setUpList() {
		adapter = new SelectBrandAdapter(context);
		binding.setAdapter(adapter);
		layoutManager = new LinearLayoutManager(this);
		binding.recyclerView.setLayoutManager(layoutManager);
		adapter.setClickListener(this::onItemClicked);
		binding.letterView.setOnTouchingLetterChangedListener(this::onLetterTouchChanged);

		loadBrands();
	}

	/**
	 * The chosen brand travels as the selectBrand extra. The activity finishes right after
	 * sending, so the result reaches only receivers of that broadcast.
	 */
	void onItemClicked(View v, SelectBrandBean.BrandlistBean data) {
		Intent intent = new Intent("selectBrand.action");
		intent.putExtra("selectBrand", data);
		sendBroadcast(intent);
		ActivityUtils.finishActivity(activity);
	}

	// scrolls the list to the first brand under the touched letter
	void onLetterTouchChanged(String letter) {
		// An offset of 0 places that brand at the top of the visible list, rather than just
		// scrolling it into view.
		layoutManager.scrollToPositionWithOffset(adapter.indexOfBrand(letter), 0);
	}

	private void loadBrands() {
		userInfo = BasicUserInfoManager.getInstance().getUserInfo();
		showDialog();
		presenter.getBrandList(userInfo.userid, userInfo.token);
	}

	@Override
	public void setBrandList(List<SelectBrandBean> list) {
		hideDialog();
		// A null list leaves the current contents in place; the dialog is hidden either way.
		if (list != null) {
			adapter.setData(list);
		}
	}
}
