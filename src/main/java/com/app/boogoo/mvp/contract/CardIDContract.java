package com.app.boogoo.mvp.contract;

import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

/**
 * 设置-充值宝币-添加身份证 Contract
 */
public interface CardIDContract {
    /**
     * The result is only a validity flag.
     */
    interface View extends IView{
        /**
         * 设置身份证
         * @param valid
         */
        void checkCardId(boolean valid);
    }

    /**
     * Named checCardId, while the View callback is checkCardId. The two are separate names.
     */
    interface Presenter extends IPresenter{
        /**
         * 设置身份证
         * @param username
         * @param idcard
         * @param region
         * @param lang
         * @param frontImage
         */
        void checCardId(String username,String idcard,String region,String lang,String frontImage);
    }
}
