/*
 * Loads one page of account message records for a user and passes the parsed UserAccountBean to
 * the view, or null when the request fails or the reply carries no data. The subscriber is
 * registered with mCompositeSubscription before the request starts. The network work runs on the
 * io scheduler and the reply arrives on the Android main thread.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseBean;
import com.app.boogoo.bean.UserAccountBean;
import com.app.boogoo.mvp.contract.UserAccountMessageContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserAccountMessagePresenter extends BasePresenter<UserAccountMessageContract.View> implements UserAccountMessageContract.Presenter {

    public UserAccountMessagePresenter(UserAccountMessageContract.View view) {
        this.mView = view;
    }

    @Override
    public void getUserAccountMessage(String userId, String token, int type, int pageSize, int pageIndex) {
        clearParams();
        addParams("userid", userId);
        addParams("token", token);
        // The int arguments are sent as decimal strings, e.g. pageIndex 2 becomes "2".
        addParams("type", String.valueOf(type));
        addParams("pagesize", String.valueOf(pageSize));
        addParams("pageindex", String.valueOf(pageIndex));
        ErrorHandlingSubscriber mErrorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleAccountMessage((CommonParseBean<UserAccountBean>) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors also report null, so the view gets the same signal for a failed request
                // as for an empty reply.
                mView.setUserAccountMessage(null);
            }

            public void handleAccountMessage(CommonParseBean<UserAccountBean> accountBean) {
                super.onNext(accountBean);
                if (accountBean != null && accountBean.data != null) {
                    mView.setUserAccountMessage(accountBean.data);
                } else {
                    mView.setUserAccountMessage(null);
                }
            }
        };
        // Adding the subscriber before subscribe means it is already tracked, so clearing the
        // composite while the request is in flight also unsubscribes it.
        mCompositeSubscription.add(mErrorHandlingSubscriber);
        mAPIServices.getUserAccountMessage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mErrorHandlingSubscriber);
    }
}
