/*
 * Handles two logins: phone with password, and a code passed to loginWx. Both rebuild the shared
 * params map and register a subscriber in mCompositeSubscription. Both run the API call on the IO
 * scheduler and report to the view on the main thread. The password flow also stores the returned
 * user in BasicUserInfoManager when none is stored yet, and sets App.strictMode. The code flow
 * only hands the user record and the isFirst flag to the view.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.application.App;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.LoginContract;
import com.app.boogoo.network.ErrorHandlingSubscriber;
import com.app.libcommon.crypto.digest.Md5Encoder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends CommonLoginPresenter<LoginContract.View> implements LoginContract.Presenter {

    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    @Override
    public void login(String phone, String password) {
        clearParams();
        addParams("phone", phone);
        // Only the MD5 digest produced by Md5Encoder is sent, never the plain password.
        addParams("password", Md5Encoder.encode(password));
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((CommonParseListBean<BasicUserInfoDBModel>) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A transport error reports an empty code, whereas a server rejection passes the
                // server's code, so the view can tell the two apart.
                mView.loginSuccess(false, "");
            }

            public void handleResponse(CommonParseListBean<BasicUserInfoDBModel> value) {
                super.onNext(value);
                if (isSuc(value.code)) {
                    // The user record is taken as the first element of the response list.
                    BasicUserInfoDBModel userInfo = value.data.get(0);
                    // The user is stored only when none is stored yet; an existing record is left
                    // unchanged. The new record is marked with loginType "0" before the insert.
                    if (BasicUserInfoManager.getInstance().getUserInfo() == null) {
                        userInfo.loginType = "0";
                        BasicUserInfoManager.getInstance().insert(userInfo);
                    }
                    // strictMode is switched on only after a successful password login, and before
                    // the view is told.
                    App.strictMode = true;
                    mView.loginSuccess(true, value.code);
                } else {
                    mView.loginSuccess(false, value.code);
                }
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.loginByPassword(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loginWx(String code) {
        clearParams();
        addParams("code", code);
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((CommonParseListBean<BasicUserInfoDBModel>) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.loginWxSuccess(false, false, null);
            }

            public void handleResponse(CommonParseListBean<BasicUserInfoDBModel> value) {
                super.onNext(value);
                if (isSuc(value.code)) {
                    BasicUserInfoDBModel userInfo = value.data.get(0);
                    // Nothing is stored here; the user record and isFirst go to the view as they
                    // arrived, so saving them is up to the caller.
                    mView.loginWxSuccess(true, value.isFirst, userInfo);
                } else {
                    // A rejected code reports exactly what a transport error reports: false, false
                    // and no user.
                    mView.loginWxSuccess(false, false, null);
                }
            }

        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.loginByWx(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
