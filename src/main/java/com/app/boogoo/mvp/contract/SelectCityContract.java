/*
 * Province and city picker: loadProvices and loadCity fill the view with string arrays, and
 * loadCity takes the chosen position as a string.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

public interface SelectCityContract {

	interface View extends IView{
		void setProvinceUI(String[] provinceArray);
		void setCityUI(String[] cityArray);
	}

	interface Presenter extends IPresenter{
		void loadProvices();
		void loadCity(String position);
	}

}
