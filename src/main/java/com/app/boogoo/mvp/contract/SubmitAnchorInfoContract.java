/*
 * Anchor info submission: submit takes every field in one string-to-string map, and the view gets
 * only a boolean outcome.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.Map;

public interface SubmitAnchorInfoContract {

	interface View extends IView{
		/**
		 * 提交成功
		 * @param status false未成功，true成功
		 */
		void submitSuccess(boolean status);
	}

	interface Presenter extends IPresenter{
		//信息提交
		void submit(Map<String, String> map);
	}
}
