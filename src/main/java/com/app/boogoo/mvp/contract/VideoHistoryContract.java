/*
 * Pairs a presenter that loads one page of LiveVideoBean items by token, user id, type and page
 * index with a view that receives the list together with an int pageCount.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.LiveVideoBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

public interface VideoHistoryContract {
    interface View extends IView {
        void setLiveVideoList(List<LiveVideoBean> liveVideoBeanList, int pageCount);
    }

    interface Presenter extends IPresenter {
        void loadHistory(String token, String userId, int type, int pageIndex);
    }
}
