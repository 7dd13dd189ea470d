/*
 * BooCoins account contract: getBooCoinInfo takes no arguments, and the view receives one
 * UserBooCoinsInfo through setBooCoinInfo.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.UserBooCoinsInfo;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

public interface UserBooCoinsAccountContract {

	interface View extends IView{
		void setBooCoinInfo(UserBooCoinsInfo info);
	}
	
	interface Presenter extends IPresenter{
		void getBooCoinInfo();
	}
	
}
