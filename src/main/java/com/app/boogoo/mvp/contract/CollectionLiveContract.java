/*
 * MVP pair for collected live content, with two independent feeds. Collected anchors are paged by
 * region, language and page, and live videos by region, language, page and page size. Each feed
 * arrives through its own view setter.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.CollectionAnchorBean;
import com.app.boogoo.bean.LiveVideoBean;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

/**
 * 我的-收藏-直播 Contract
 */

public interface CollectionLiveContract {
    interface View extends IView{

        void setCollectionAnchorList(List<CollectionAnchorBean> anchorBean);

        /**
         * Receives the page number alongside the list of live videos.
         */
        void setLiveVideoList(List<LiveVideoBean> liveVideoBeen, int page);

        /**
         * Redeclares the item-click callback inherited from IView, taking a RoomBean.
         */
        @Override
        void liveItemClick(RoomBean liveVideoBean);
    }

    interface Presenter extends IPresenter{
        /**
         *
         * @param region
         * @param lang
         * @param page
         */
        void getCollectionAnchor(String region,String lang,int page);


        /**
         *
         * @param region
         * @param lang
         * @param page
         * @param pageSize
         */
        void getLiveVideoList(String region,String lang,int page,int pageSize);

    }
}
