/*
 * Paged BooCoins detail contract keyed by a date string. Unlike the per-anchor diamond detail, the
 * request carries no anchor id, and the view receives a list of BooCoinsDetailBean.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.BooCoinsDetailBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

public interface LiveTotalBooCoinsDetailContract {

	interface View extends IView{
		void setDetails(List<BooCoinsDetailBean> details);
	}
	
	interface Presenter extends IPresenter{
		void getLiveTotalBooCoinsDetail(String userId,String token,String date,int page);
	}
	
}
