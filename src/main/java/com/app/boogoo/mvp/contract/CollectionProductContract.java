/*
 * MVP pair for collected products: the presenter loads them by region and language and cancels one
 * by product id. The view gets the product list, and a success flag for cancellation.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.CollectionProductBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

/**
 * 我的-收藏-商品 Contract
 */

public interface CollectionProductContract {
    interface View extends IView{
        void setCollectionProduct(List<CollectionProductBean> data);

        void cancelCollectionSuccess(boolean success);
    }

    interface Presenter extends IPresenter{
        /***
         * 已收藏的商品
         */
        void getCollectionProduct(String region,String lang);

        /**
         * 取消收藏商品
         */
        void cancelCollectionProduct(String region, String lang, String productId);
    }

}
