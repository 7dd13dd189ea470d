package com.app.boogoo.mvp.contract;

import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

/**
 * 聊天室 Contract
 */

public interface ChatRoomContract {

    /**
     * Adds nothing beyond IView.
     */
    interface View extends IView{

    }

    /**
     * roomId and type are both ints. Passing them in swapped order compiles.
     */
    interface Presenter extends IPresenter{
        /**
         * 收藏
         * @param regoin
         * @param roomId
         * @param type
         */
        void saveLiveVideo(String regoin,int roomId,int type );
    }
}
