package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.GiftBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

/**
 * 常用的
 */

public interface CommonContract {

    /**
     * The View adds nothing beyond IView.
     */
    interface View extends IView { }

    /**
     * getGifPath is the only method here that returns its result directly, as a GiftBean. The
     * others return void.
     */
    interface Presenter extends IPresenter{
        /**
         * 获取礼物信息
         * @param giftId
         * @return
         */
        GiftBean getGifPath(int giftId);

        /**
         * 获取app配置
         */
        void GetAppConfig();

        /**
         * 保存送货地址
         * @param addressId
         * @param deliveryId
         */
        void saveDeliveryAddress(String addressId,String deliveryId);

        /**
         * 发送like
         */
        void sendLike(String userId,String type,String value);

        /**
         * 分享
         * @param region
         * @param type
         * @param keyword
         * @param goodsId
         * @param name
         * @param price
         */
        void shareLogins(String region,String type, String keyword,String goodsId,String name,String price);
    }
}
