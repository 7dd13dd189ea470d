/*
 * Loads the user's bank list for a selection screen. token and userid go into the reset params
 * map, and mAPIServices.getBankList runs on the io scheduler. The result reaches
 * SelectBankContract.View on the main thread through a subscriber kept in mCompositeSubscription.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.BankBean;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.mvp.contract.SelectBankContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectBankPresenter extends BasePresenter<SelectBankContract.View>
        implements SelectBankContract.Presenter {

    public SelectBankPresenter(SelectBankContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getBankList(String token, String userId) {
        clearParams();
        params.put("token", token);
        params.put("userid", userId);
        ErrorHandlingSubscriber<CommonParseListBean<BankBean>> errorHandlingSubscriber = new ErrorHandlingSubscriber<CommonParseListBean<BankBean>>() {
            @Override
            public void onNext(CommonParseListBean<BankBean> commonParseListBean) {
                super.onNext(commonParseListBean);
                // Only the response itself is null-checked; its data field is passed through as
                // is. The view may therefore receive null from a missing response, a missing data
                // list, or an error.
                if (commonParseListBean != null) {
                    mView.setBankList(commonParseListBean.data);
                } else {
                    mView.setBankList(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setBankList(null);
            }
        };
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.getBankList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }
}
