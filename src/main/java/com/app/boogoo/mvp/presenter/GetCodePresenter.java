/*
 * Drives the phone verification flow: requesting an SMS code, checking a received code, and
 * registering with phone and password. Each method rebuilds the shared params map, subscribes a
 * tracked error-handling subscriber, and runs the request on the IO scheduler with callbacks on
 * the main thread. A successful registration also writes the returned user to the local user
 * database when none is stored there, and sets the global App.strictMode flag.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.application.App;
import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.GetCodeContract;
import com.app.boogoo.network.ErrorHandlingSubscriber;
import com.app.libcommon.crypto.digest.Md5Encoder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取验证码Presenter
 */

public class GetCodePresenter extends CommonLoginPresenter<GetCodeContract.View> implements GetCodeContract.Presenter {
    public GetCodePresenter(GetCodeContract.View view) {
        super(view);
    }

    @Override
    public void sendPhoneCode(String phone, String photoCode, String code, String type) {
        // Params are cleared first because the map is shared by all three requests, and keys such
        // as password would otherwise ride along.
        clearParams();
        addParams("phone", phone);
        addParams("photocode", photoCode);
        addParams("checkcode", code);
        addParams("type", type);
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                CommonBean commonBean = (CommonBean) o;
                super.onNext(commonBean);
                // The code is passed on whether or not it signals success, so the view decides
                // what it means; a null bean produces no callback at all.
                if (commonBean != null) {
                    mView.getPhoneCode(commonBean.code);
                }
            }

        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.sendPhoneCode(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void regist(String code, String phone, String password) {
        clearParams();
        addParams("code", code);
        addParams("phone", phone);
        // The password goes out as its MD5 digest rather than as plain text.
        addParams("password", Md5Encoder.encode(password));
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                CommonParseListBean<BasicUserInfoDBModel> commonParseListBean = (CommonParseListBean<BasicUserInfoDBModel>) o;
                if (isSuc(commonParseListBean.code)) {
                    // get(0) needs a non-empty data list whenever the code counts as a success.
                    BasicUserInfoDBModel basicUserInfoDBModel = commonParseListBean.data.get(0);
                    // 注册时，只要本地没有用户信息就插入
                    if (BasicUserInfoManager.getInstance().getUserInfo() == null) {
                        // The stored user is marked with login type "0" before the insert; an
                        // existing local user is left unchanged.
                        basicUserInfoDBModel.loginType = "0";
                        BasicUserInfoManager.getInstance().insert(basicUserInfoDBModel);
                    }
                    App.strictMode = true;
                    mView.regist(true, commonParseListBean.code);
                } else {
                    mView.regist(false, commonParseListBean.code);
                }
            }
        };

        mCompositeSubscription.add(subscriber);
        mAPIServices.registerBySms(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void checkPhoneCode(String phone, String code) {
        clearParams();
        addParams("phone", phone);
        addParams("code", code);
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                CommonBean commonBean = (CommonBean) o;
                super.onNext(commonBean);
                if (commonBean != null) {
                    // As in sendPhoneCode, the raw code goes to the view unchecked, and a null
                    // bean is ignored.
                    mView.checkCodeSuccess(commonBean.code);
                }
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.checkPhoneSendCode(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
