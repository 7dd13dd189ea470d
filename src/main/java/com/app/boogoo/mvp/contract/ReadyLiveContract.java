/*
 * Pre-broadcast contract with three requests, each answered by the view method of the same name.
 * Editing broadcast info reports a success flag, the title request returns a RoomBean address, and
 * the room-info request returns a CoverInfoBean.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.CoverInfoBean;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

public interface ReadyLiveContract {

	interface View extends IView{
		//编辑直播信息
		void broadcastInfoEdit(boolean isSuccess);
		//获取推流地址
		void getLiveVideoBroadcast(RoomBean address);
		//获得上次设置的房间封面和名称
		void getRoomInfo(CoverInfoBean info);
	}

	interface Presenter extends IPresenter{
		//编辑直播信息
		void broadcastInfoEdit(String userId,String token,String roomId,String imgId);
		//获取推流地址
		void getLiveVideoBroadcast(String userId,String token,String title);

		/**
		 * Takes no arguments, unlike the other two requests.
		 */
		void getRoomInfo();
	}

}
