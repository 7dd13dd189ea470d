/*
 * Playback contract. sendVideoGift sends a kind, amount and number to a target, and the view gets
 * a VideoGiftBean to animate. ClickToWatch takes a user record and an id and has no view callback
 * here.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.VideoGiftBean;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

public interface PlayContract {

    interface View extends IView {

        void playGiftAnim(VideoGiftBean gift);
    }

    interface Presenter extends IPresenter {

        void sendVideoGift(String userId, String token, String targetId, String kind, int amount, int number);

        void ClickToWatch(BasicUserInfoDBModel basicUserInfo, String id);
    }

}
