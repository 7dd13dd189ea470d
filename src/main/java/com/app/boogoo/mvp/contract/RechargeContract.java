/*
 * Recharge menu contract: loadMenu takes no arguments, and the view receives the RechargeBean
 * options through setMenu.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.RechargeBean;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

public interface RechargeContract {
    interface View extends IView {
        void setMenu(List<RechargeBean> list);
    }

    interface Presenter extends IPresenter {
        void loadMenu();
    }
}
