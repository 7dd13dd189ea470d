/*
 * Adds two login paths to CommonLoginContract. Phone and password go through login and are
 * answered by loginSuccess. A code goes through loginWx and is answered by loginWxSuccess with an
 * isNew flag and the user record.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.db.model.BasicUserInfoDBModel;

public interface LoginContract extends CommonLoginContract {

    interface View extends CommonLoginContract.View {

        void loginSuccess(boolean success, String info);

        void loginWxSuccess(boolean isNew, boolean success, BasicUserInfoDBModel userInfo);
    }

    interface Presenter extends CommonLoginContract.Presenter {
        void login(String phone, String pwd);

        void loginWx(String code);
    }

}
