/*
 * Loads the user's purchase history in two forms: a flat page of goods and a page grouped by
 * anchor. Both methods rebuild the shared params map, send the request on the IO scheduler,
 * deliver to the view on the main thread, and track the subscriber in the composite subscription.
 * On an error or a null response the view is called with null, so it hears back on failure too.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.HistoryGoodBean;
import com.app.boogoo.bean.OrderBean;
import com.app.boogoo.mvp.contract.HistoryGoodsContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HistoryGoodsPresenter extends BasePresenter<HistoryGoodsContract.View> implements
        HistoryGoodsContract.Presenter {
    public HistoryGoodsPresenter(HistoryGoodsContract.View view) {
        mView = view;
    }


    @Override
    public void getProductHistory(String userid, String token, int pageIndex) {
        clearParams();
        // Writes to params directly rather than through addParams; the page index goes as its
        // decimal string, so 2 becomes "2".
        params.put("userid", userid);
        params.put("token", token);
        params.put("pageindex", String.valueOf(pageIndex));

        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                CommonParseListBean<HistoryGoodBean> commonParseListBean = (CommonParseListBean<HistoryGoodBean>) o;
                super.onNext(commonParseListBean);
                // A non-null bean passes its data through even when that data is null, so the view
                // must accept null in both branches.
                if (commonParseListBean != null) {
                    mView.setProductHistory(commonParseListBean.data);
                } else {
                    mView.setProductHistory(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the base handler runs, the view gets null, just as it does for a null
                // response.
                mView.setProductHistory(null);
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.getProductHistory(params)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void getProductHistoryGroupByAnchor(String userId, String token, int pageIndex, int pageSize) {
        clearParams();
        addParams("userid", userId);
        addParams("token", token);
        addParams("pageindex", String.valueOf(pageIndex));
        addParams("pagesize", String.valueOf(pageSize));

        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                CommonParseListBean<OrderBean> commonParseListBean = (CommonParseListBean<OrderBean>) o;
                super.onNext(commonParseListBean);
                // Unlike the flat history, null data is checked here too, so the view sees either
                // a list or null.
                if (commonParseListBean != null && commonParseListBean.data != null) {
                    mView.setProductHistoryGroupByAnchor(commonParseListBean.data);
                } else {
                    mView.setProductHistoryGroupByAnchor(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setProductHistoryGroupByAnchor(null);
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.getProductHistoryGroupByAnchor(params)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
