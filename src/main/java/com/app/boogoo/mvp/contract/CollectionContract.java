package com.app.boogoo.mvp.contract;

import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

/**
 * 是否已经收藏 Contract
 */

public interface CollectionContract {

    /**
     * One callback serves every query below, carrying the flag and a String type.
     */
    interface View extends IView{
        void setCollectionStatus(boolean isCollection, String type);
    }

    /**
     * isGoodsCollectioned takes no arguments, but isGoodsCollection takes region, lang and token.
     * The names differ only by suffix. Price is a String in goodsCollection.
     */
    interface Presenter extends IPresenter{
        /**
         * 收藏主播与否
         * @param region
         * @param lang
         * @param keyword
         */
        void isCollectioned(String region,String lang,String keyword);

        /**
         * 收藏商品与否
         */
        void isGoodsCollectioned();

        /**
         *
         * @param region
         * @param lang
         * @param targetId
         * @param type
         */
        void collectioned(String region,String lang,String targetId,String type);

        /**
         * 收藏商品
         * @param region
         * @param lang
         * @param name
         * @param price
         * @param token
         * @param image
         * @param goodsId
         */
        void goodsCollection (String region,String lang,String name,String price,String token,String image,String goodsId);

        /**
         * 是否收藏商品
         * @param region
         * @param lang
         * @param token
         */
        void isGoodsCollection (String region,String lang,String token);

    }
}
