/*
 * Pairs a presenter paging CashLog records by user id, token and page index with a view receiving
 * each list; the user id comes before the token here.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.bean.CashLog;
import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;

public interface WithdrawalsHistoryContract {
    interface View extends IView{
        void setWithdrawalsHistoryList(List<CashLog> cashLogList);
    }
    interface Presenter extends IPresenter{
        void getWithdrawalsHistory(String userid, String token, int pageIndex);
    }
}
