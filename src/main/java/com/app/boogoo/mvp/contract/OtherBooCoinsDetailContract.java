/*
 * Two paged BooCoins detail queries, other and commission, share one view callback, setDetails.
 * From the call alone, the view cannot tell which query produced a list.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.BooCoinsDetailBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

public interface OtherBooCoinsDetailContract {

	interface View extends IView{
		void setDetails(List<BooCoinsDetailBean> details);
	}
	
	interface Presenter extends IPresenter{
		void getOtherBooCoinsDetail(String userId,String token,int page);

		void getCommissionBooCoinsDetail(String userId, String token, int page);
	}
	
}
