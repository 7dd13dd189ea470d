/*
 * Handles two account actions: binding an account of a given type to the user, and resetting a
 * password with an SMS code. Both build the shared params and subscribe an ErrorHandlingSubscriber
 * on the io scheduler, with delivery on the main thread. Both report success as isSuc decides from
 * the response code, and pass that code to the view either way.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.mvp.contract.BindAccountContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindAccountPresenter extends BasePresenter<BindAccountContract.View> implements BindAccountContract.Presenter {

    public BindAccountPresenter(BindAccountContract.View view) {
        mView = view;
    }

    @Override
    public void bindAccount(String token, String userid, final int type, Map<String, String> params) {
        ErrorHandlingSubscriber<CommonBean> subscriber = new ErrorHandlingSubscriber<CommonBean>() {
            @Override
            public void onNext(CommonBean commonParseBean) {
                handleBindAccount(commonParseBean);
            }

            void handleBindAccount(CommonBean data) {
                super.onNext(data);
                // The type captured from the call is passed back with the outcome and the server
                // code.
                if(isSuc(data.code)){
                    mView.bindAccount(type, true, data.code);
                }else {
                    mView.bindAccount(type, false, data.code);
                }
            }
        };
        clearParams();
        // type is sent as its decimal string, e.g. 3 becomes "3".
        addParams("type", "" + type);
        addParams("token", token);
        addParams("userid", userid);
        // Caller-supplied fields are added after type, token and userid.
        addParams(params);
        mCompositeSubscription.add(subscriber);
        // this.params is needed because the argument named params hides the inherited field;
        // passing params would send only the caller's map.
        mAPIServices.bindUserAccounts(this.params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void findPassword(String phone, String password, String smsCode) {
        clearParams();
        addParams("phone", phone);
        addParams("password", password);
        addParams("code", smsCode);
        ErrorHandlingSubscriber<CommonBean> subscriber = new ErrorHandlingSubscriber<CommonBean>() {
            @Override
            public void onNext(CommonBean commonBean) {
                handleFindPassword(commonBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request is reported as failure with the code string "404", whatever the
                // actual error was.
                mView.findPassword(false, "404");
            }

            void handleFindPassword(CommonBean data) {
                super.onNext(data);
                // On a non-success response, the server's own code goes to the view unchanged.
                if(isSuc(data.code))
                    mView.findPassword(true, data.code);
                else
                    mView.findPassword(false, data.code);
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.retrievePwdBySms(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
