package com.app.boogoo.mvp.contract;

import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.Map;

/**
 * 设置-充值宝币-绑定账号 Contract
 */

public interface BindAccountContract {
    /**
     * Both callbacks report a success flag and a message. bindAccount also carries the int type
     * back.
     */
    interface View extends IView{
        /**
         * 忘记密码
         * @param success
         * @param message
         */
        void findPassword(boolean success,String message);

        /**
         * 绑定账号
         * @param type
         * @param success
         * @param message
         */
        void bindAccount(int type,boolean success,String message);
    }

    /**
     * The account and samount values are Strings and type is an int. The map carries any further
     * parameters.
     */
    interface Presenter extends IPresenter{
        /**
         *
         * @param phone
         * @param newPassword
         * @param confirmPassword
         */
        void findPassword(String phone,String newPassword,String confirmPassword);

        /**
         *
         * @param account
         * @param samount
         * @param type
         * @param map
         */
        void bindAccount(String account,String samount,int type,Map<String, String> map);
    }
}
