/*
 * MVP pair for phone verification: the presenter logs in or registers from parameter maps and
 * requests a code for a phone number. The view gets a success flag and message for code requests
 * and registration, and login has no matching view method.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.Map;

/**
 * 登录获取验证 Contract
 */

public interface BindPhoneContract {

    interface View extends IView{
        void getCode(Boolean success,String message);

        void regist(Boolean success,String message);
    }

    interface Presenter extends IPresenter{
        /**
         * 登录
         * @param map
         */
        void login(Map<String,String> map);

        /**
         * 注册
         * @param map
         */
        void regist(Map<String, String> map);

        /**
         * 获取验证码
         * @param phoneNo
         */
        void getCode(String phoneNo);
    }
}
