/*
 * Loads one page of the user's withdrawal records and passes the CashLog list to the view, or null
 * when the request fails or the reply has no list. Token, userid and page index come from the
 * caller, while the page size is fixed at 20. The request runs on the io scheduler and the view is
 * updated on the Android main thread.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CashLog;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.mvp.contract.WithdrawalsHistoryContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawalsHistoryPresenter extends BasePresenter<WithdrawalsHistoryContract.View> implements WithdrawalsHistoryContract.Presenter {

    public WithdrawalsHistoryPresenter(WithdrawalsHistoryContract.View view) {
        this.mView = view;
    }

    @Override
    public void getWithdrawalsHistory(String token, String userId, int pageIndex) {
        clearParams();
        addParams("token", token);
        addParams("userid", userId);
        addParams("pageindex", String.valueOf(pageIndex));
        // With the page size fixed here, callers can choose only which page to load, not how many
        // rows it holds.
        addParams("pagesize", "20");
        ErrorHandlingSubscriber mErrorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleWithdrawalsList((CommonParseListBean<CashLog>) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failure reports null, the same as a reply without data.
                mView.setWithdrawalsHistoryList(null);
            }

            public void handleWithdrawalsList(CommonParseListBean<CashLog> info) {
                super.onNext(info);
                if (info != null && info.data != null) {
                    mView.setWithdrawalsHistoryList(info.data);
                } else {
                    mView.setWithdrawalsHistoryList(null);
                }

            }
        };
        mCompositeSubscription.add(mErrorHandlingSubscriber);
        mAPIServices.getCashLog(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mErrorHandlingSubscriber);
    }
}
