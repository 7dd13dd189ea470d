/*
 * Per-day diamond detail contract for an anchor. The request is keyed by anchor id, a date string
 * and a page, and the view receives one EveryDiamondsDetailBean rather than a list.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.EveryDiamondsDetailBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

public interface LiveEveryDiamondsDetailContract {

	interface View extends IView{
		void setDetails(EveryDiamondsDetailBean bean);
	}
	
	interface Presenter extends IPresenter{
		void getLiveEveryDiamondsDetail(String userId,String token,String anchorId,String date,int page);
	}
	
}
