package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.LiveVideoBean;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

/**
 * 直播-全部直播 Contract
 */

public interface AllVideoContract {
    interface View extends IView{
        /**
         * 设置分页数据
         * @param videos
         */
        void setAllVideos(List<LiveVideoBean> videos);

        @Override
        void liveItemClick(RoomBean roomBean);
    }

    /**
     * The caller passes both page and pageSize; no page size is fixed here.
     */
    interface Presenter extends IPresenter{
        /**
         * 获取分页数据
         * @param region
         * @param lang
         * @param keyword
         * @param page
         * @param pageSize
         */
        void getAllVideos(String region,String lang,String keyword,int page,int pageSize);
    }
}
