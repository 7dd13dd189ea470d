/*
 * Red packet contract: amount, count and remark are all passed as strings, and the view receives
 * the full CommonParseBean wrapper around a RedpacketBean rather than the bare bean.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.CommonParseBean;
import com.app.boogoo.bean.RedpacketBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

public interface SendRedpacketContract {

	interface View extends IView{
		void sendRedpacket(CommonParseBean<RedpacketBean> result);
	}

	interface Presenter extends IPresenter{
		void sendRedpacket(String userId, String token, String amount, String num, String remark);
	}

}
