/*
 * MVP pair for changing a password: the presenter sends old and new passwords for a region, and
 * the view gets a success flag and message.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

/**
 * 我的-修改密码 Contract
 */

public interface ChangePasswdContract {
    interface View extends IView{
        void change(boolean issuccess,String message);
    }

    interface Presenter extends IPresenter{
        void changePasswd(String regoin,String oldPass,String newPass);
    }
}
