/*
 * Product-history contract with two paged queries, each answered by its own view callback. One
 * returns a flat list of HistoryGoodBean items, and the other returns orders grouped by anchor as
 * OrderBean items.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.HistoryGoodBean;
import com.app.boogoo.bean.OrderBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

public interface HistoryGoodsContract {

	interface View extends IView{
		void setProductHistory(List<HistoryGoodBean> list);

		void setProductHistoryGroupByAnchor(List<OrderBean> list);
	}

	interface Presenter extends IPresenter{
		void getProductHistory(String userId, String token, int page);

		/**
		 * Uses the same paging as getProductHistory plus a status filter, and its results go to
		 * setProductHistoryGroupByAnchor.
		 */
		void getProductHistoryGroupByAnchor(String userId, String token, int page, int status);
	}

}
