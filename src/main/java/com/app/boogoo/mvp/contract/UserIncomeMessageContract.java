/*
 * Paged income-message contract with the same type, start row and page size arguments as the
 * account-message contract. It answers with one UserIncomeBean.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.UserIncomeBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

public interface UserIncomeMessageContract {

	interface View extends IView{
		void setUserInComeMessage(UserIncomeBean bean);
	}

	interface Presenter extends IPresenter{
		// type	是	Int	1：收入 2:没收金额
		void getUserIncomeMessage(String userId, String token, int type, int startRow, int pageSize);
	}

}
