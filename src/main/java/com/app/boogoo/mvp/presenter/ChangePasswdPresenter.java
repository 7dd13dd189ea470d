/*
 * Changes the current user's password, using the userid and token read from the local user info
 * store when the presenter is created. When isSuc accepts the response code, the token returned in
 * data replaces the stored one before the view is told. Otherwise the view gets false along with
 * the response code.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.ChangePasswdContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePasswdPresenter extends BasePresenter<ChangePasswdContract.View> implements ChangePasswdContract.Presenter {
    private BasicUserInfoDBModel mUserInfoDBModel;

    public ChangePasswdPresenter(ChangePasswdContract.View view) {
        this.mView = view;
        // The user info is read once in the constructor, so each request sends the userid and
        // token that were stored at that moment.
        mUserInfoDBModel = BasicUserInfoManager.getInstance().getUserInfo();
    }

    @Override
    public void changePasswd(String newPasswd, String password, String rePasswd) {
        // Without an onError override, a failed request reaches only the base handler and change
        // is not called.
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object obj) {
                super.onNext(obj);
                CommonParseBean<String> parseData = (CommonParseBean<String>) obj;
                if (isSuc(parseData.code)) {
                        // The new token is written to the store before change(true) is called, so
                        // anything reading the store after the view is told sees the replacement.
                        BasicUserInfoManager.getInstance().updateField("token",parseData.data, mUserInfoDBModel.userid);
                    mView.change(true, parseData.code);
                } else {
                    mView.change(false, parseData.code);
                }
            }
        };
        clearParams();
        addParams("userid", mUserInfoDBModel.userid);
        addParams("token", mUserInfoDBModel.token);
        addParams("oldpwd", newPasswd);
        addParams("newPwd", password);
        mCompositeSubscription.add(subscriber);
        mAPIServices.editUserPassword(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
