/*
 * Bank list contract: the presenter fetches by user id and token, and the view receives BankBean
 * items through setBankList.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.BankBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

public interface SelectBankContract {

	interface View extends IView{
		void setBankList(List<BankBean> beans);
	}
	
	interface Presenter extends IPresenter{
		void getBankList(String userId,String token);
	}
	
}
