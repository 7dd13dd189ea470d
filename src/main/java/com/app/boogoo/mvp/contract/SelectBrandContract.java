/*
 * Brand list contract: the presenter fetches by user id and token, and the view receives
 * SelectBrandBean items through setBrandList.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.SelectBrandBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

public interface SelectBrandContract {

	interface View extends IView{
		void setBrandList(List<SelectBrandBean> beans);
	}

	interface Presenter extends IPresenter{
		void getBrandList(String userId,String token);
	}

}
