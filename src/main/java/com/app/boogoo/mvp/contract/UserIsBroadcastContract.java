/*
 * Pairs a view that can be handed a RoomBean through pushLiveView or a VideoBean through
 * pushVideoView with a presenter queried by user id.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.bean.VideoBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

public interface UserIsBroadcastContract {
    interface View extends IView {
        void pushLiveView(RoomBean bean);
        void pushVideoView(VideoBean bean);
    }

    interface Presenter extends IPresenter {
        void getUserIsBroadcast(String userId);
    }
}
