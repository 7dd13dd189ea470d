/*
 * MVP pair for editing a profile introduction: the presenter loads the user into a
 * BasicUserInfoDBModel for the view and updates the name and description.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

/**
 * 编辑个人介绍 Contract
 */

public interface EditInfomationContract  {

    interface View extends IView{
        /***
         * 设置用户信息
         * @param user
         */
        void loadUserInfo(BasicUserInfoDBModel user);
    }

    interface Presenter extends IPresenter{
        /**
         * 加载用户信息
         */
        void loadUserInfo();

        /**
         * 通过表明和字段更新用户
         * @param name
         * @param desc
         */
        void updateUserInfo(String name,String desc);
    }
}
