/*
 * MVP pair for an anchor's state: the presenter fetches it by region and user id, and the view
 * receives it as an int.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

/**
 * Anchor状态
 */

public interface AnchorStateContract {
    interface View extends IView{
        void setState(int state);

    }

    interface Presenter extends IPresenter{
        void getState(String region,String userId);
    }
}
