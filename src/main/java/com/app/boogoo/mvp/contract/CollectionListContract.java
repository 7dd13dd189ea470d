/*
 * MVP pair for the collection list: the presenter fetches one page of a user's collected entries
 * by region, language, user id, page and page size. The view receives them as FocusBean items.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.FocusBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

/**
 * 我的-收藏列表 Contract
 */

public interface CollectionListContract {
    interface View extends IView{
        void setCollectionList(List<FocusBean> beens);
    }

    interface Presenter extends IPresenter{
        /**
         *
         * @param region
         * @param lang
         * @param userId
         * @param page
         * @param pageSize
         */
        void getCollectionList(String region,String lang,String userId,int page,int pageSize);

    }
}
