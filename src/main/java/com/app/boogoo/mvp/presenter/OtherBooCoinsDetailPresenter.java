/*
 * Fetches paged coin detail records for a user from two endpoints, getOtherBooCoinsDetail and
 * getCommissionBooCoinsDetail, with identical parameters and response handling. Each request
 * rebuilds the shared params map and registers its subscriber in mCompositeSubscription. Each call
 * runs on IO, and results are delivered on the main thread to the same setDetails callback.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.BooCoinsDetailBean;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.mvp.contract.OtherBooCoinsDetailContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OtherBooCoinsDetailPresenter extends BasePresenter<OtherBooCoinsDetailContract.View> implements OtherBooCoinsDetailContract.Presenter {

    public OtherBooCoinsDetailPresenter(OtherBooCoinsDetailContract.View view) {
        this.mView = view;
    }

    @Override
    public void getOtherBooCoinsDetail(String token, String userId, int pageIndex) {
        clearParams();
        addParams("token", token);
        addParams("userid", userId);
        // The page size is fixed at 20; pageIndex is sent as its decimal string, so page 2 goes
        // out as "2".
        addParams("pagesize", "20");
        addParams("pageindex", String.valueOf(pageIndex));
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((CommonParseListBean<BooCoinsDetailBean>) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error reaches the view as setDetails(null).
                mView.setDetails(null);
            }

            public void handleResponse(CommonParseListBean<BooCoinsDetailBean> value) {
                super.onNext(value);

                // A missing body or missing data maps to setDetails(null), the same as an error.
                if (value != null && value.data != null) {
                    mView.setDetails(value.data);
                } else {
                    mView.setDetails(null);
                }
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.getOtherBooCoinsDetail(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getCommissionBooCoinsDetail(String token, String userId, int pageIndex) {
        clearParams();
        addParams("token", token);
        addParams("userid", userId);
        addParams("pagesize", "20");
        addParams("pageindex", String.valueOf(pageIndex));
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((CommonParseListBean<BooCoinsDetailBean>) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setDetails(null);
            }

            public void handleResponse(CommonParseListBean<BooCoinsDetailBean> value) {
                super.onNext(value);

                // Same mapping as the other endpoint: a missing body or missing data gives null.
                if (value != null && value.data != null) {
                    mView.setDetails(value.data);
                } else {
                    mView.setDetails(null);
                }
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.getCommissionBooCoinsDetail(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
