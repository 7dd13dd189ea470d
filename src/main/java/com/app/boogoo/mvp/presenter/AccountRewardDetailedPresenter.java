/*
 * Fetches two paged lists of AccountDetailed records, one through getLiveTotalDiamondsDetail and
 * one through getUserDiamondsDetail, and hands each to the matching view setter. Both methods
 * follow the same steps: rebuild the shared params map, create an ErrorHandlingSubscriber whose
 * onNext casts the response and whose onError reports null, register it in mCompositeSubscription,
 * then run the request on an IO thread and deliver results on the Android main thread.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.AccountDetailed;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.mvp.contract.AccountRewardDetailedContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountRewardDetailedPresenter extends BasePresenter<AccountRewardDetailedContract.View> implements AccountRewardDetailedContract.Presenter {

    public AccountRewardDetailedPresenter(AccountRewardDetailedContract.View view) {
        mView = view;
    }

    @Override
    public void getLiveTotalDiamondsDetail(String token, String userId, int pageIndex) {
        // params is presenter-wide state, so it is emptied first; otherwise keys left by an
        // earlier request would be sent again.
        clearParams();
        addParams("token", token);
        addParams("userid", userId);
        // Page size is fixed at 20, while pageIndex is turned into text by concatenation, so page
        // 3 is sent as "3".
        addParams("pagesize", "20");
        addParams("pageindex", pageIndex + "");

        ErrorHandlingSubscriber errorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object t) {
                // The unchecked cast assumes the service emits a CommonParseListBean of
                // AccountDetailed; any other type throws ClassCastException here.
                CommonParseListBean<AccountDetailed> response = (CommonParseListBean<AccountDetailed>) t;
                handleLiveDiamondsDetail(response);
            }

            @Override
            public void onError(Throwable e) {
                // The base handler runs first, then the view gets null, the same value it gets for
                // an empty response.
                super.onError(e);
                mView.setLiveTotalDiamondsDetail(null);
            }

            public void handleLiveDiamondsDetail(CommonParseListBean<AccountDetailed> accountDetailedCommonParseListBean) {
                super.onNext(accountDetailedCommonParseListBean);
                // Null is passed both when the whole response is missing and when only its data
                // list is.
                if (accountDetailedCommonParseListBean != null && accountDetailedCommonParseListBean.data != null) {
                    mView.setLiveTotalDiamondsDetail(accountDetailedCommonParseListBean.data);
                } else {
                    mView.setLiveTotalDiamondsDetail(null);
                }
            }
        };
        // Registering before subscribe means the subscriber is already held in the composite
        // subscription when the request starts.
        mCompositeSubscription.add(errorHandlingSubscriber);
        // The call runs on an IO thread and callbacks arrive on the main thread, where the view
        // may be touched.
        mAPIServices.getLiveTotalDiamondsDetail(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }

    @Override
    public void getUserDiamondsDetail(String token, String userId, int pageIndex) {
        // Same sequence as getLiveTotalDiamondsDetail with another endpoint and setter, so paging
        // key changes must be made in both.
        clearParams();
        addParams("token", token);
        addParams("userid", userId);
        addParams("pagesize", "20");
        addParams("pageindex", pageIndex + "");

        ErrorHandlingSubscriber errorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object t) {
                CommonParseListBean<AccountDetailed> response = (CommonParseListBean<AccountDetailed>) t;
                handleUserDiamondsDetail(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setUserDiamondsDetail(null);
            }

            public void handleUserDiamondsDetail(CommonParseListBean<AccountDetailed> accountDetailedCommonParseListBean) {
                super.onNext(accountDetailedCommonParseListBean);
                if (accountDetailedCommonParseListBean != null && accountDetailedCommonParseListBean.data != null) {
                    mView.setUserDiamondsDetail(accountDetailedCommonParseListBean.data);
                } else {
                    mView.setUserDiamondsDetail(null);
                }
            }
        };
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.getUserDiamondsDetail(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }
}
