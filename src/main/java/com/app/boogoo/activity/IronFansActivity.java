/*
 * Lists a user's fans in pages of pageSize (20) through IronFansPresenter, with the title chosen
 * by the from extra. onCreate requests page 1 in first-load mode. The adapter's load-more callback
 * switches requestMode to 2 and asks for the page after pageIndex. setIronFans handles each
 * result: a first load replaces the list or shows the empty image, a later load appends items and
 * advances pageIndex, and a short or empty page removes the load-more footer.
 */
package com.app.boogoo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.base.BaseRecyclerAdapter;
import com.app.boogoo.bean.IronFansBean;
import com.app.boogoo.databinding.ActivityIronFansBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.IronFansContract;
import com.app.boogoo.mvp.presenter.IronFansPresenter;

import java.util.List;

public class IronFansActivity extends BaseActivity implements IronFansContract.View {

	private IronFansContract.Presenter presenter;

	BaseRecyclerAdapter<IronFansBean> adapter;

	ActivityIronFansBinding binding;

	private BasicUserInfoDBModel userInfo;
	private View footerView;

	int fromType = 1;
	// 1 = first load, 2 = loading more
	int requestMode = 1;
	int pageSize = 20;
	int pageIndex = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_iron_fans);
		super.onCreate(savedInstanceState);

		// The values 1, 2 and 3 each pick one of three fixed titles; any other value leaves the
		// title as the layout set it.
		fromType = intent.getIntExtra("from", 1);
		if (fromType == 1) {
			binding.baseTitleLayout.topTitle.setText("金粉");
		} else if (fromType == 2) {
			binding.baseTitleLayout.topTitle.setText("银粉");
		} else if (fromType == 3) {
			binding.baseTitleLayout.topTitle.setText("粉丝");
		}

		setUpList();
		requestIronFans(pageIndex);
	}

	@Override
	protected void onDestroy() {
		if (presenter != null) {
			presenter.onDestory();
		}
		super.onDestroy();
	}

	private void setUpList() {
		userInfo = BasicUserInfoManager.getInstance().getUserInfo();

		adapter = new BaseRecyclerAdapter<>(context, R.layout.item_iron_fans, 10);
		addLoadMoreFooter();
		binding.setAdapter(adapter);
		adapter.setOnLoadMoreListener(this::loadMore);
	}

	void loadMore(boolean isLoadMoreAction) {
		requestMode = 2;

		requestIronFans(pageIndex + 1);
	}

	private void requestIronFans(int startIndex) {
		// Only the first load shows the blocking dialog; setIronFans hides it in both modes. This
		// call needs presenter to be set by initViews and userInfo to be set by setUpList.
		if (1 == requestMode) {
			showDialog();
		}

		presenter.getIronFans(userInfo.userid, userInfo.token, pageSize, startIndex);
	}

	private void addLoadMoreFooter() {
		if (footerView == null) {
			footerView = LayoutInflater.from(context).inflate(R.layout.view_load_more, null);
			adapter.addFooterView(footerView);
		}
	}

	@Override
	public void initViews() {
		presenter = new IronFansPresenter(this);
	}

	@Override
	public void setIronFans(List<IronFansBean> ironFans) {
		hideDialog();
		if (ironFans != null && ironFans.size() > 0) {
			// A page shorter than pageSize means there is no more data. With pageSize 20, a page
			// of 12 items removes the footer.
			if (ironFans.size() < pageSize && footerView != null) {
				adapter.removeFooterView(footerView);
			}

			if (requestMode == 1) {
				adapter.setData(ironFans);
				binding.emptyImage.setVisibility(View.GONE);
				binding.recyclerView.setVisibility(View.VISIBLE);
			} else {
				// pageIndex advances only after a non-empty extra page arrives. If page 3 is
				// requested and comes back empty, pageIndex stays at 2 and the footer is removed.
				pageIndex++;
				adapter.addData(ironFans);
			}
		} else {
			if (requestMode == 1) {
				binding.emptyImage.setVisibility(View.VISIBLE);
				binding.recyclerView.setVisibility(View.GONE);
			}
			if (footerView != null) {
				adapter.removeFooterView(footerView);
			}
		}
	}
}
