/*
 * Declares a user-info lookup. The presenter takes the request, and the view receives the result
 * as a BasicUserInfoDBModel through setUserInfo.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

public interface GetUserInfoContract {

	interface Presenter extends IPresenter{

		void getUserInfo(String targetId, String kind);

		/**
		 * All three parameters are strings, so only the argument count tells this overload apart
		 * from the two-argument form.
		 */
		void getUserInfo(String userId, String token, String id);
	}

	interface  View extends IView
	{
		void setUserInfo(BasicUserInfoDBModel userInfo);
	}

}
