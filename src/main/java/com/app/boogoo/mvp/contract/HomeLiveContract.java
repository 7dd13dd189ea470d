/*
 * Live-video list contract. loadLiveVideo takes a type, a start and a page, and the view has
 * separate callbacks for a refresh and for loading more.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.LiveVideoBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

public interface HomeLiveContract {

    interface View extends IView {

        void refreshLiveVideo(List<LiveVideoBean> list, int count);

        /**
         * This callback receives the loaded page number, while the refresh callback receives a
         * count instead.
         */
        void loadmoreLiveVideo(List<LiveVideoBean> list,int loadPage);
    }

    interface Presenter extends IPresenter {

        void loadLiveVideo(int type, int start, int page);
    }

}
