/*
 * Fetches the product brand list for a user and passes it to SelectBrandContract.View. The request
 * is built with addParams after the shared params are reset. It is sent through
 * mAPIServices.getProductBrandList on the io scheduler and answered on the main thread by a
 * subscriber kept in mCompositeSubscription.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.SelectBrandBean;
import com.app.boogoo.mvp.contract.SelectBrandContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectBrandPresenter extends BasePresenter<SelectBrandContract.View>
        implements SelectBrandContract.Presenter {

    public SelectBrandPresenter(SelectBrandContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getBrandList(String userId, String token) {
        clearParams();
        addParams("userid", userId);
        addParams("token", token);
        ErrorHandlingSubscriber<CommonParseListBean<SelectBrandBean>> errorHandlingSubscriber = new ErrorHandlingSubscriber<CommonParseListBean<SelectBrandBean>>() {
            @Override
            public void onNext(CommonParseListBean<SelectBrandBean> selectBrandBeanCommonParseListBean) {
                super.onNext(selectBrandBeanCommonParseListBean);
                // Three outcomes collapse into one signal: a null response, a response whose data
                // is null, and any error all call setBrandList(null). Only a non-null data list,
                // possibly empty, is passed through.
                if (selectBrandBeanCommonParseListBean != null) {
                    if (selectBrandBeanCommonParseListBean.data != null) {
                        mView.setBrandList(selectBrandBeanCommonParseListBean.data);
                    } else {
                        mView.setBrandList(null);
                    }
                } else {
                    mView.setBrandList(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setBrandList(null);
            }
        };
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.getProductBrandList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);

    }
}
