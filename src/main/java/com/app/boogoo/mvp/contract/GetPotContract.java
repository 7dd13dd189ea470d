/*
 * A view shows a PotBean, and the presenter produces it through getPot, which takes no arguments.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.PotBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

public interface GetPotContract {

	interface View extends IView
	{
		void showPot(PotBean potBean);
	}

	interface Presenter extends IPresenter
	{
		void getPot();
	}

}
