/*
 * Both sides name their method wxLogin: the presenter takes a code string, the view a boolean
 * flag.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

public interface WXContract {
    interface View extends IView {
        void wxLogin(boolean isSwitch);
    }

    interface Presenter extends IPresenter {
        void wxLogin(String code);
    }
}
