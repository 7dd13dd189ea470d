/*
 * Fetches the signed-in user's coin account details, hands them to the view and then closes the
 * view's dialog. The token and userid come from the BasicUserInfoDBModel read once in the
 * constructor, so every call reuses that object. The request runs on the io scheduler and the
 * reply or error is handled on the Android main thread.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseBean;
import com.app.boogoo.bean.UserBooCoinsInfo;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.UserBooCoinsAccountContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserBooCoinsAccountPresenter extends BasePresenter<UserBooCoinsAccountContract.View> implements UserBooCoinsAccountContract.Presenter {

    /**
     * Set in the constructor; getBooCoinInfo dereferences it without a null check, so it must be
     * non-null before that call.
     */
    private BasicUserInfoDBModel mUserInfoDBModel;

    public UserBooCoinsAccountPresenter(UserBooCoinsAccountContract.View view) {
        this.mView = view;
        mUserInfoDBModel = BasicUserInfoManager.getInstance().getUserInfo();
    }

    @Override
    public void getBooCoinInfo() {
        clearParams();
        addParams("token", mUserInfoDBModel.token);
        addParams("userid", mUserInfoDBModel.userid);
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleBooCoinInfo((CommonParseBean<UserBooCoinsInfo>) o);
            }

            public void handleBooCoinInfo(CommonParseBean<UserBooCoinsInfo> info) {
                super.onNext(info);
                // A null reply or null data is reported as null instead of being skipped, so the
                // view is told about every completed request.
                if (info != null && info.data != null) {
                    mView.setBooCoinInfo(info.data);
                } else {
                    mView.setBooCoinInfo(null);
                }
                // Both the reply path and the error path end with hideDialog, after the data
                // callback.
                mView.hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setBooCoinInfo(null);
                mView.hideDialog();
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.getUserBooCoinsAccountInfo(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
