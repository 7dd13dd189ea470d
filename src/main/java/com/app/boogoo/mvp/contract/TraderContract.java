/*
 * Trader statistics contract with two queries that need only credentials. The summary returns one
 * TraderStatic, and the second-level query returns a list of the same type.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.TraderStatic;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

public interface TraderContract {

	interface View extends IView{
		//统计数据
		void setTraderStatics(TraderStatic inputBeen);
		//二级查询
		void setTraderSecondMess(List<TraderStatic> beans);
	}
	interface Presenter extends IPresenter{
		//统计数据
		void getTraderStatics(String userId, String token);
		//二级查询
		void getTraderSecondMess(String userId, String token);
	}
}
