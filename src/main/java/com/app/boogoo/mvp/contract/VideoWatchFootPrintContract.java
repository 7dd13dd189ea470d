/*
 * Pairs a presenter taking token, user id, page index and page count with a view receiving a
 * VideoBean list; here the page count is passed in, not returned.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.VideoBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

public interface VideoWatchFootPrintContract {
    interface View extends IView {
        void setVideoWatchFootPrint(List<VideoBean> videoBeanList);
    }

    interface Presenter extends IPresenter {
        void getVideoWatchFootPrint(String token, String userId, int pageIndex, int pageCount);
    }
}
