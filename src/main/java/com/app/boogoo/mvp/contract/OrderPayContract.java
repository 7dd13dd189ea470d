/*
 * Order payment contract: pay takes a payment-way code and an order id, and the view's callPay
 * receives a pay type and a data string.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

public interface OrderPayContract {

	interface View extends IView{
		void callPay(int payType, String data);
	}

	interface Presenter extends IPresenter{
		//2代表支付宝,1代表微信
		void pay(String userId, String token, int payWay, String orderId);
	}

}
