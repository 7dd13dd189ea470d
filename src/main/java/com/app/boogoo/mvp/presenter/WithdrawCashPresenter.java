/*
 * Submits a withdrawal of the given amount and type for the signed-in user. It reports to the view
 * whether the server's code was exactly "1000", along with the code itself. The view's dialog is
 * shown before the request, and both the reply path and the error path hide it after the callback.
 * Token and userid come from the BasicUserInfoDBModel obtained in the constructor.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.WithdrawCashContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawCashPresenter extends BasePresenter<WithdrawCashContract.View> implements WithdrawCashContract.Presenter {

    private BasicUserInfoDBModel mUserInfoDBModel;

    public WithdrawCashPresenter(WithdrawCashContract.View view) {
        this.mView = view;
        mUserInfoDBModel = BasicUserInfoManager.getInstance().getUserInfo();
    }

    @Override
    public void withdrawCash(String withdraw, String type) {
        mView.showDialog();
        clearParams();
        addParams("token", mUserInfoDBModel.token);
        addParams("userid", mUserInfoDBModel.userid);
        // The amount is forwarded exactly as the caller gave it; no parsing or range check happens
        // here.
        addParams("amount", withdraw);
        addParams("type", type);
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleWithdrawResult((CommonBean) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request reports false with the code "-1", so the view gets a code
                // argument on every path.
                mView.withdrawCashCallback(false, "-1");
                mView.hideDialog();
            }

            public void handleWithdrawResult(CommonBean result) {
                super.onNext(result);
                if ("1000".equals(result.code)) {
                    mView.withdrawCashCallback(true, result.code);
                } else {
                    mView.withdrawCashCallback(false, result.code);
                }
                mView.hideDialog();
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.withdrawCash(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
