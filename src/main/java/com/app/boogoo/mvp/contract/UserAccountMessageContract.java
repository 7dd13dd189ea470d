/*
 * Paged account-message contract that pages by start row and page size rather than by page number.
 * The type argument selects the record kind, and the view receives one UserAccountBean.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.UserAccountBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

public interface UserAccountMessageContract {

	interface View extends IView{
		void setUserAccountMessage(UserAccountBean bean);
	}

	interface Presenter extends IPresenter{
		// Type	是	Int	1：收入 2:没收金额
		void getUserAccountMessage(String userId, String token, int type, int startRow, int pageSize);
	}

}
