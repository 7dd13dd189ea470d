/*
 * Welcome-image contract: getHomeImage takes no arguments, and the view gets a URL, an int
 * last-update value and a success flag.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

public interface LoadWelcomeImageContract {

	interface View extends IView {

		void setHomeImage(String url, int lastUpdate, boolean success);

	}

	interface Presenter extends IPresenter {

		void getHomeImage();
	}

}
