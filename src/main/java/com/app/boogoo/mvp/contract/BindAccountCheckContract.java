/*
 * MVP pair for checking account binding: the presenter's argument-free check hands its result to
 * the view's bindAccountCheck as a BindAccountBean.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.BindAccountBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

/**
 * 设置-充值宝币-账号绑定 Contract
 */

public interface BindAccountCheckContract {
    interface View extends IView{
        /**
         * 返回结果
         * @param bean
         */
        void bindAccountCheck(BindAccountBean bean);
    }

    interface Presenter extends IPresenter{
        /**
         * 信息
         */
        void bindAccountCheck();
    }
}
