/*
 * Shows a two-column grid of products for the brand id passed in the launching intent and returns
 * the tapped product to other screens. onCreate builds the grid and then asks the presenter for
 * the product list, showing a loading dialog until the presenter calls back through
 * setProductSortList. A tap sends the product in a broadcast and closes the screen.
 */
package com.app.boogoo.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.base.BaseRecyclerAdapter;
import com.app.boogoo.bean.RecommendProductBean;
import com.app.boogoo.databinding.LiveSelectProductBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.SelectProductSortContract;
import com.app.boogoo.mvp.presenter.SelectProductSortPresenter;
import com.app.boogoo.util.GridSpacingItemDecoration;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ScreenUtils;

import java.util.List;

public class LiveSelectProductActivity extends BaseActivity implements SelectProductSortContract.View{

	BasicUserInfoDBModel userInfo;
	String brandId;
	BaseRecyclerAdapter<RecommendProductBean> productAdapter;
	SelectProductSortContract.Presenter presenter;
	LiveSelectProductBinding binding;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_live_select_product);
		super.onCreate(savedInstanceState);
		binding.titleLayout.titleText.setText("选择直播商品");
		setUpProductGrid();
		loadProducts();
	}

	@Override
	protected void onDestroy() {
		if (presenter != null) {
			presenter.onDestory();
		}
		super.onDestroy();
	}

	private void setUpProductGrid(){
		productAdapter = new BaseRecyclerAdapter<>(context, R.layout.item_select_product, 16);
		binding.setAdapter(productAdapter);
		GridLayoutManager manager = new GridLayoutManager(context, 2);
		binding.recyclerView.setLayoutManager(manager);
		// Spacing is given in dp and converted to pixels for this screen, and the span count of 2
		// matches the GridLayoutManager above.
		binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dpToPx(context, 15.0F), false));
		productAdapter.setOnItemClickListener(this::onProductSelected);
	}

	// Hands the chosen product back to the live screen and closes this one
	void onProductSelected(View view, RecommendProductBean product){
		// The action string and the "selectProduct" extra key must match whatever receiver is
		// registered for this broadcast, or the choice is lost.
		Intent intent = new Intent("select_product.action");
		intent.putExtra("selectProduct", product);
		sendBroadcast(intent);
		ActivityUtils.finishActivity(activity);
	}

	private void loadProducts(){
		userInfo = BasicUserInfoManager.getInstance().getUserInfo();
		// A missing "brandid" extra gives null, which is passed to the presenter unchanged.
		brandId = intent.getStringExtra("brandid");
		// The dialog opened here is closed only in setProductSortList.
		showDialog();
		// presenter is assigned only in initViews, so that must have run before onCreate reaches
		// loadProducts, and userInfo is dereferenced without a null check, so a stored user is
		// required.
		presenter.getProductSortList(userInfo.userid, userInfo.token, brandId);
	}

	@Override
	public void setProductSortList(List<RecommendProductBean> data) {
		hideDialog();
		// A null list still hides the dialog but leaves the adapter's current items in place.
		if( data != null)
			productAdapter.setData(data);
	}

	@Override
	public void initViews() {
		presenter = new SelectProductSortPresenter(this);
	}

}
