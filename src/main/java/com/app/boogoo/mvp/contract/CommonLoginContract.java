package com.app.boogoo.mvp.contract;

import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

/**
 * Login
 */

public interface CommonLoginContract {
    /**
     * setImageCode delivers the path, the code and a message in one call.
     */
    interface View extends IView{
        void showPhoneVerificationCode();

        /**
         * 设置图片
         * @param bitPath
         * @param imgCode
         * @param message
         */
        void setImageCode(String bitPath, String imgCode, String message);

    }

    /**
     * checkImageCode takes userId, code and type, all as Strings.
     */
    interface Presenter extends IPresenter {
        /**
         * 获取图片码
         */
        void createCheckCode();

        /**
         * 校验图片吗
         * @param userId
         * @param code
         * @param type
         */
        void checkImageCode(String userId,String code, String type);
    }
}
