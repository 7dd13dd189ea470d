/*
 * Report contract: sendReport sends a target id and a description, and the view gets a success
 * flag together with a message.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

public interface ReportContract {

	interface View extends IView
	{
		void reportSuccess(boolean isSuccess,String msg);
	}

	interface Presenter extends IPresenter
	{
		void sendReport(String userId, String token, String targetId, String desc);
	}
}
