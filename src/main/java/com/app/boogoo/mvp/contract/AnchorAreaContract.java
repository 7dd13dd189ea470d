package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.MainListBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

/**
 * 首页-主播专区 Contract
 */

public interface AnchorAreaContract {

    interface View extends IView{
        /**
         * 设置数据
         * @param bean
         */
        void setAnchorArea(List<MainListBean> bean);
    }

    /**
     * The first parameter is userId, not region as in most sibling list queries. Page comes before
     * pageSize.
     */
    interface Presenter extends IPresenter{

        /**
         * 获取分页数据
         * @param userId
         * @param lang
         * @param keyword
         * @param page
         * @param pageSize
         */
        void getAnchorArea(String userId,String lang,String keyword,int page,int pageSize);
    }
}
