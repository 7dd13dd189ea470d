/*
 * Home-page live-preview contract. The presenter takes user id, token, a type and a page, and the
 * view receives the TrailerBean list under the same method name.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.TrailerBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

public interface HomePageBroadCastContract {

	interface View extends IView{
		//获得首页直播预告列表
		void getHomePageBroadCast(List<TrailerBean> bean);
	}

	interface Presenter extends IPresenter{
		//获得首页直播预告列表
		void getHomePageBroadCast(String userId,String token,int type,int page);
	}

}
