/*
 * The presenter's gift-list request takes a type string, but the view's getGiftList callback
 * carries no data.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

public interface GiftContract {

	interface View extends IView
	{
		void getGiftList();
	}

	interface Presenter extends IPresenter
	{
		void getGiftList(String type);
	}

}
