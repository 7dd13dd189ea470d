/*
 * Pairs a presenter that sends a user name and an amount, kept as a string, with a view receiving
 * a boolean and a message.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

public interface WithdrawCashContract {
    interface View extends IView {
        void withdrawCashCallback(boolean isOK, String msg);
    }

    interface Presenter extends IPresenter {
        void withdrawCash(String userName, String amount);
    }
}
