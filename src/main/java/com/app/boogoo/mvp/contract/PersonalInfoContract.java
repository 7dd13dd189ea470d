/*
 * Profile contract: getUserDetailed needs only user id and token, and the view receives one
 * PersonalInfoBean through setUserDetailed.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.PersonalInfoBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

public interface PersonalInfoContract {

	interface View extends IView
	{
		void setUserDetailed(PersonalInfoBean detailedBean);
	}
	
	interface Presenter extends IPresenter
	{
		//获得用户详细信息
		void getUserDetailed(String userId, String token);
	}
}
