/*
 * Fetches a user's detailed profile and passes it to the view's setUserDetailed. The shared params
 * map is rebuilt with the user id and token, and the subscriber is registered in
 * mCompositeSubscription before the request runs on IO. The result is delivered on the main
 * thread.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseBean;
import com.app.boogoo.bean.PersonalInfoBean;
import com.app.boogoo.mvp.contract.PersonalInfoContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalInfoPresenter extends BasePresenter<PersonalInfoContract.View> implements PersonalInfoContract.Presenter {

    public PersonalInfoPresenter(PersonalInfoContract.View view) {
        this.mView = view;
    }

    @Override
    public void getUserDetailed(String userId, String token) {
        // The shared params map is cleared so keys from an earlier request are not sent along.
        clearParams();
        addParams("userid", userId);
        addParams("token", token);
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((CommonParseBean<PersonalInfoBean>) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error reaches the view as setUserDetailed(null).
                mView.setUserDetailed(null);
            }

            public void handleResponse(CommonParseBean<PersonalInfoBean> value) {
                super.onNext(value);
                // A missing body or missing data produces the same null as an error.
                if (value != null && value.data != null) {
                    mView.setUserDetailed(value.data);
                } else {
                    mView.setUserDetailed(null);
                }
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.getUserDetailed(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
