/*
 * MVP pair for the carousel: an argument-free presenter call fetches banner images, and the view
 * receives them as a list of BannerListBean.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.BannerListBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

/**
 * 轮播图 Contract
 */

public interface CarouseImageContract {

    interface View extends IView{
        /**
         * 设置轮播图
         * @param images
         */
        void setCarouseImage(List<BannerListBean> images);
    }

    interface Presenter extends IPresenter{
        /**
         * 获取轮播图
         */
        void getCarouseImage();
    }
}
