/*
 * MVP pair for listing an anchor's videos: the presenter pages through them by region, page and
 * page size, and the view receives each fetched list of AnchorVideoBean.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.AnchorVideoBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

/**
 * 主播个人界面 Contract
 */

public interface AnchorVideoContract {
    interface View extends IView{
        /**
         * 设置主播视频
         * @param bean
         */
        void setAnchorVideos(List<AnchorVideoBean> bean);
    }

    interface Presenter extends IPresenter{
        /**
         * 获取主播视频
         * @param region
         * @param page
         * @param pageSize
         */
        void getAnchorVideos(String region,int page,int pageSize);
    }
}
