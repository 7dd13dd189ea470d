package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.BooCoinsDetailBean;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.mvp.contract.OtherBooCoinsDetailContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

public class OtherBooCoinsDetailPresenter extends BasePresenter<OtherBooCoinsDetailContract.View> implements OtherBooCoinsDetailContract.Presenter {

    public OtherBooCoinsDetailPresenter(OtherBooCoinsDetailContract.View view) {
        this.mView = view;
    }

    @Override
    public void getOtherBooCoinsDetail(String token, String userId, int pageIndex) {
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

                if (value != null && value.data != null) {
                    mView.setDetails(value.data);
                } else {
                    mView.setDetails(null);
                }
            }
        };
        mCompositeSubscription.a(subscriber);
        mAPIServices.getOtherBooCoinsDetail(params).b(e.g.a_2.a())
                .c(e.g.a_2.a())
                .a(e.a.b.a_2.a())
                .b(subscriber);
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

                if (value != null && value.data != null) {
                    mView.setDetails(value.data);
                } else {
                    mView.setDetails(null);
                }
            }
        };
        mCompositeSubscription.a(subscriber);
        mAPIServices.getCommissionBooCoinsDetail(params).b(e.g.a_2.a())
                .c(e.g.a_2.a())
                .a(e.a.b.a_2.a())
                .b(subscriber);
    }
}
