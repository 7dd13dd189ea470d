/*
 * Platform list contract: the presenter fetches by user id and token, and the view receives
 * CaseBean items through setPlatformList.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.CaseBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

public interface PlatformListContract {

	interface View extends IView{
		void setPlatformList(List<CaseBean> beans);
	}

	interface Presenter extends IPresenter{
		void getPlatformList(String userId, String token);
	}

}
