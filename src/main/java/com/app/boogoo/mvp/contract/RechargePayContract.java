package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.RechargeBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

public interface RechargePayContract {

	interface View extends IView{
		//call sdk
		void callPay(int payType, String data);

		/**
		 * Carries no value, so the new balance is not passed through this callback.
		 */
		void refreshDiamond();
	}

	interface Presenter extends IPresenter{
		/**
		 * 创建订单号
		 * @param bean
		 * @param userId
		 * @param payType  2=支付宝,1=微信
		 */
		void createOrder(RechargeBean bean,String userId,int payType);

		//充值完成后更新余额
		void getDiamond();
	}

}
