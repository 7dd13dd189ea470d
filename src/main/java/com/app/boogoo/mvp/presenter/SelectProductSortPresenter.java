/*
 * Loads the recommended products of one brand for a user and shows them through
 * SelectProductSortContract.View. userid, token and brandid are placed into the reset params map
 * with addParams. The request goes out via mAPIServices.getProductSortList on the io scheduler.
 * Its subscriber, tracked in mCompositeSubscription, reports on the main thread.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.RecommendProductBean;
import com.app.boogoo.mvp.contract.SelectProductSortContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectProductSortPresenter extends BasePresenter<SelectProductSortContract.View>
        implements SelectProductSortContract.Presenter {

    public SelectProductSortPresenter(SelectProductSortContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getProductSortList(String userId, String token, String brandId) {
        clearParams();
        addParams("userid", userId);
        addParams("token", token);
        addParams("brandid", brandId);
        ErrorHandlingSubscriber<CommonParseListBean<RecommendProductBean>> errorHandlingSubscriber = new ErrorHandlingSubscriber<CommonParseListBean<RecommendProductBean>>() {
            @Override
            public void onNext(CommonParseListBean<RecommendProductBean> recommendProductBeanCommonParseListBean) {
                super.onNext(recommendProductBeanCommonParseListBean);
                // The view gets the data list only when both the response and its data are
                // non-null, and every other case, errors included, gives null. An empty list from
                // the server therefore stays distinguishable from a failure.
                if (recommendProductBeanCommonParseListBean != null) {
                    if (recommendProductBeanCommonParseListBean.data != null) {
                        mView.setProductSortList(recommendProductBeanCommonParseListBean.data);
                    } else {
                        mView.setProductSortList(null);
                    }
                } else {
                    mView.setProductSortList(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setProductSortList(null);
            }
        };
        mCompositeSubscription.add(errorHandlingSubscriber);
        mAPIServices.getProductSortList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorHandlingSubscriber);
    }
}
