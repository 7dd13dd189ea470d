package com.app.boogoo.mvp.contract;

import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

/**
 * 设置-充值宝币 Contract
 */

public interface BooCoinsRechargeContract {
    /**
     * refreshDiamond carries no data, and callback reports only a boolean.
     */
    interface View extends IView{
        void refreshDiamond();
        void callback(boolean data);
    }

    /**
     * Money is passed as a String, so the caller formats the amount. BooCoinsRecharge starts with
     * an uppercase letter.
     */
    interface Presenter extends IPresenter{
        /**
         * 当前用户 钻石
         * @param region
         * @param lang
         */
        void getDiamond(String region,String lang);

        /**
         *充值宝币
         * @param regoin
         * @param lang
         * @param money
         * @param type
         */
        void BooCoinsRecharge(String regoin,String lang,String money,String type);
    }

}
