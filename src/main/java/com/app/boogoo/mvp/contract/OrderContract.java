/*
 * Order contract with two flows: paged listing filtered by status, and deletion of a single order.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.OrderBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

public interface OrderContract {

	interface View extends IView{
		void setOrderList(List<OrderBean> beans);

		void deleteOrder(boolean success, OrderBean bean);
	}

	interface Presenter extends IPresenter{
		void getOrder(String userId, String token, int status, int page);

		/**
		 * Takes the whole OrderBean, and the view's deleteOrder receives that bean back with the
		 * success flag so the result can be matched to its order.
		 */
		void deleteOrder(String userId, String token, OrderBean bean);
	}

}
