/*
 * Sends a WeChat authorization code to the login endpoint and reports success or failure to the
 * view. wxLogin resets the shared params map to the defaults plus the code. It runs the request on
 * the IO scheduler and delivers the response on the main thread. On a success code, the first
 * returned user record is stored only when no local user exists, and the view is notified. The
 * subscriber joins the presenter's composite subscription, so onDestory cancels a pending login.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.application.App;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.WXContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WxLoginPresenter extends BasePresenter<WXContract.View> implements WXContract.Presenter {
    public WxLoginPresenter(WXContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void wxLogin(String code) {
        // Resetting to defaults first keeps keys from an earlier request on this presenter out of
        // the login call.
        clearParams();
        addParams("code", code);
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleLogin((CommonParseListBean<BasicUserInfoDBModel>) o);

            }

            public void handleLogin(CommonParseListBean<BasicUserInfoDBModel> responseBody) {

                if (isSuc(responseBody.code)) {
                    // Only the first element of data is used; if a user is already stored, it is
                    // kept and this record is discarded.
                    BasicUserInfoDBModel userInfo = responseBody.data.get(0);
                    if (BasicUserInfoManager.getInstance().getUserInfo() == null) {
                        userInfo.loginType = "2";//微信登陆
                        BasicUserInfoManager.getInstance().insert(userInfo);
                    }
                    // Set on every success, whether or not a record was inserted.
                    App.strictMode = true;
                    // mView becomes null after onDestory, so the check skips delivery to a
                    // destroyed view.
                    if (mView != null) {
                        mView.wxLogin(true);
                    }
                } else {
                    if (mView != null)
                        mView.wxLogin(false);
                }
            }
        };
        this.mCompositeSubscription.add(subscriber);
        mAPIServices.loginByWx(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


}
