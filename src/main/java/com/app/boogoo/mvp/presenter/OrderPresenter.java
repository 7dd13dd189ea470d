/*
 * Pages through a user's product orders and deletes a single order. Both requests rebuild the
 * shared params map, register a subscriber in mCompositeSubscription and run on the IO scheduler,
 * with results delivered on the main thread. The list goes to setOrderList, and deletion outcomes
 * go to deleteOrder with the affected order.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.bean.CommonParseListBean;
import com.app.boogoo.bean.OrderBean;
import com.app.boogoo.mvp.contract.OrderContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderPresenter extends BasePresenter<OrderContract.View> implements OrderContract.Presenter {

    public OrderPresenter(OrderContract.View view) {
        this.mView = view;
    }

    @Override
    public void getOrder(String token, String userId, int type, int pageIndex) {
        clearParams();
        params.put("token", token);
        params.put("userid", userId);
        params.put("type", String.valueOf(type));
        // The page size is fixed at 20 and pageIndex selects the page, so with pageIndex 2 the
        // request asks for the page after the first 20 orders.
        params.put("pagesize", "20");
        params.put("pageindex", String.valueOf(pageIndex));
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((CommonParseListBean<OrderBean>) o);
            }

            public void handleResponse(CommonParseListBean<OrderBean> value) {
                super.onNext(value);
                if (value != null) {
                    // value.data is passed as it is, so a body without data still reaches the view
                    // as null; only a missing body is mapped explicitly.
                    mView.setOrderList(value.data);
                } else {
                    mView.setOrderList(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error clears the list the same way a missing body does.
                mView.setOrderList(null);
            }

        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.getProductOrderList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void deleteOrder(String token, String userId, final OrderBean order) {
        clearParams();
        addParams("token", token);
        addParams("userid", userId);
        addParams("orderid", order.getOrderid());
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((CommonBean) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.deleteOrder(false, order);
            }

            public void handleResponse(CommonBean value) {
                super.onNext(value);
                // Success here is the literal code "1000" rather than isSuc. Putting the constant
                // first makes a null code count as failure instead of throwing.
                if ("1000".equals(value.code)) {
                    mView.deleteOrder(true, order);
                } else {
                    mView.deleteOrder(false, order);
                }
            }
        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.deleteOrder(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
