/*
 * Drives the phone registration screen: requesting an SMS code, registering with it, and logging
 * in by password. regist and login share one outcome. On a success code the first returned user is
 * inserted into the local user store if none is stored yet, App.strictMode is set, and the view's
 * regist callback receives true with the code; otherwise it receives false with the code. getCode
 * forwards the reply's "code" entry to the view along with whether isSuc accepts it.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.application.App;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.BindPhoneContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegistPhonePresenter extends BasePresenter<BindPhoneContract.View> implements BindPhoneContract.Presenter {


    public RegistPhonePresenter(BindPhoneContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getCode(String phone) {
        ErrorHandlingSubscriber errorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object data) {
                deliverCode((Map)data);
            }
            // The code request answers with a plain map, so a missing "code" entry arrives as null
            // and is passed to isSuc and to the view as is.
            public void deliverCode(Map<String,String> resultMap) {
                String code = resultMap.get("code");
                if (isSuc(code)) {
                    mView.getCode(true,code);
                } else {
                    mView.getCode(false,code);
                }

            }
        };
        clearParams();
        addParams("phone", phone);
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.getPhoneCode(phone)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }

    @Override
    public void regist(Map<String, String> params) {
        ErrorHandlingSubscriber errorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object data) {
               deliverRegist((CommonParseListBean)data);
            }
            public void deliverRegist(CommonParseListBean<BasicUserInfoDBModel> result) {
                //注册成功后自动写入BasicInfo数据库,并通知登陆成功
                if (isSuc(result.code)) {
                    // Only the first user in the reply is used, and the list is assumed non-empty
                    // whenever the code is a success.
                    BasicUserInfoDBModel userinfo = result.data.get(0);
                    // An already stored user is left in place; the returned user is written only
                    // into an empty store, with loginType set to "0" before the insert.
                    if (BasicUserInfoManager.getInstance().getUserInfo()==null) {
                        userinfo.loginType = "0";
                        BasicUserInfoManager.getInstance().insert(userinfo);
                    }
                    App.strictMode = true;
                    mView.regist(true,result.code);
                } else {
                    mView.regist(false,result.code);
                }
            }
        };
        clearParams();
        // The caller's entries are copied into the cleared inherited map, which is then sent.
        addParams(params);
        mCompositeSubscription.add(errorHandlingSubscriber);
        // this.params is required here because the bare name would resolve to the method argument
        // rather than the filled field.
        mAPIServices.registerBySms(this.params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }

    @Override
    public void login(Map<String, String> params) {
        ErrorHandlingSubscriber errorHandlingSubscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object data) {
                deliverLogin((CommonParseListBean)data);
            }
            // Login repeats the registration outcome step for step, including the store insert,
            // the strictMode flag and the report through the view's regist callback.
            public void deliverLogin(CommonParseListBean<BasicUserInfoDBModel> result) {
                if (isSuc(result.code)) {
                    BasicUserInfoDBModel userinfo = result.data.get(0);
                    if (BasicUserInfoManager.getInstance().getUserInfo()==null) {
                        userinfo.loginType = "0";
                        BasicUserInfoManager.getInstance().insert(userinfo);
                    }
                    App.strictMode = true;
                    mView.regist(true,result.code);
                } else {
                    mView.regist(false,result.code);
                }
            }
        };
        clearParams();
        addParams(params);
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.loginByPassword(this.params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }

}
