/*
 * Label contract: getLabelList needs only user id and token, and the view receives one MyLabelBean
 * rather than a list.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.MyLabelBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

public interface MyLabelContract {

	interface View extends IView{
		void setLabelList(MyLabelBean bean);
	}
	
	interface Presenter extends IPresenter{
		void getLabelList(String userId,String token);
	}
	
}
