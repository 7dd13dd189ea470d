/*
 * Diamond account contract: getUserDiamond takes no arguments, and the view receives one
 * UserDiamondAccountInfo through setUserDiamond.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.UserDiamondAccountInfo;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

public interface UserDiamondsAccountContract {

	interface View extends IView{
		void setUserDiamond(UserDiamondAccountInfo inputBean);
	}

	interface Presenter extends IPresenter{
		void getUserDiamond();
	}
}
