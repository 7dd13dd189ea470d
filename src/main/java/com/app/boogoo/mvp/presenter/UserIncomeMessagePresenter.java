/*
 * Loads one page of income records for a user and passes the parsed UserIncomeBean to the view, or
 * null when the call fails or the reply has no data. Paging and type values come from the caller
 * and are sent as strings. The request runs on the io scheduler and the view is updated on the
 * Android main thread.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseBean;
import com.app.boogoo.bean.UserIncomeBean;
import com.app.boogoo.mvp.contract.UserIncomeMessageContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserIncomeMessagePresenter extends BasePresenter<UserIncomeMessageContract.View> implements UserIncomeMessageContract.Presenter {

    public UserIncomeMessagePresenter(UserIncomeMessageContract.View view) {
        this.mView = view;
    }

    @Override
    public void getUserIncomeMessage(String userId, String token, int type, int pageSize, int pageIndex) {
        clearParams();
        addParams("userid", userId);
        addParams("token", token);
        // String.valueOf gives decimal text; for example, type 1, pageSize 20 and pageIndex 0 are
        // sent as "1", "20" and "0".
        addParams("type", String.valueOf(type));
        addParams("pagesize", String.valueOf(pageSize));
        addParams("pageindex", String.valueOf(pageIndex));
        ErrorHandlingSubscriber mErrorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleIncomeMessage((CommonParseBean<UserIncomeBean>) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failure reports null, the same value used for an empty reply.
                mView.setUserInComeMessage(null);
            }

            public void handleIncomeMessage(CommonParseBean<UserIncomeBean> incomeBean) {
                super.onNext(incomeBean);
                if (incomeBean != null && incomeBean.data != null) {
                    mView.setUserInComeMessage(incomeBean.data);
                } else {
                    mView.setUserInComeMessage(null);
                }
            }

        };
        // The subscriber is added to the composite before subscribing, so clearing the composite
        // also stops this request.
        mCompositeSubscription.add(mErrorHandlingSubscriber);
        mAPIServices.getUserIncomeMessage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mErrorHandlingSubscriber);
    }
}
