/*
 * Fetches the current user's application state as an integer code and gives it to the view through
 * setState. The request runs on the io scheduler and answers on the main thread.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseBean;
import com.app.boogoo.mvp.contract.AnchorStateContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AnchorStatePresenter extends BasePresenter<AnchorStateContract.View> implements AnchorStateContract.Presenter {

    public AnchorStatePresenter(AnchorStateContract.View view) {
        this.mView = view;
    }

    @Override
    public void getState(String userid, String token) {
        clearParams();
        // userid and token are sent even when empty or null; unlike the anchor profile request,
        // there is no emptiness check here.
        addParams("userid", userid);
        addParams("token", token);
        ErrorHandlingSubscriber<CommonParseBean<Integer>> subscriber = new ErrorHandlingSubscriber<CommonParseBean<Integer>>() {
            @Override
            public void onNext(CommonParseBean<Integer> data) {
                handleState(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request and a body with no value both report state 0, so the view
                // cannot tell either apart from a real 0.
                mView.setState(0);
            }

            void handleState(CommonParseBean<Integer> data) {
                super.onNext(data);
                if (data != null && data.data != null) {
                    mView.setState(data.data);
                } else {
                    mView.setState(0);
                }
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.getApplicationState(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
