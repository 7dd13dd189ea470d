package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.OrderBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

public interface SearchOrderContract {

	interface View extends IView{
		void setSearchList(List<OrderBean> list);
	}
	
	interface Presenter extends IPresenter{
		/**
		 * keyword is the only filter; pageIndex picks the page of matching orders.
		 */
		void getSearchOrderList(String userId,String token,String keyword,int pageIndex);
	}
	
}
