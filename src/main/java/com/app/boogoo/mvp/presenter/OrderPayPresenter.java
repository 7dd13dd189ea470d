/*
 * Submits a payment for a list of orders and passes the server's data back to the view as a
 * string, together with the pay type. Parameters are written into the shared params map with put
 * after clearing it. The call runs on IO, and the result is delivered on the main thread.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.bean.CommonParseBean;
import com.app.boogoo.mvp.contract.OrderPayContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.network.ErrorHandlingSubscriber;
import com.app.libcommon.util.LogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单支付
 */

public class OrderPayPresenter extends BasePresenter<OrderPayContract.View> implements OrderPayContract.Presenter {

    public OrderPayPresenter(OrderPayContract.View view) {
        this.mView = view;
    }

    @Override
    public void pay(String token, String userId, final int payType, String orderlist) {
        clearParams();
        params.put("token", token);
        params.put("userid", userId);
        // The pay type goes out as its decimal string, so 2 is sent as "2".
        params.put("paytype", String.valueOf(payType));
        params.put("orderlist", orderlist);
        ErrorHandlingSubscriber subscriber = new ErrorHandlingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((CommonParseBean<Object>) o);
            }

            public void handleResponse(CommonParseBean<Object> value) {
                super.onNext(value);
                LogUtils.debug("TAG", "stringCommon=" + (value != null ? value.data : null));
                if (value != null && value.data != null) {
                    // data is typed Object, so the view receives its toString() form.
                    mView.callPay(payType, value.data.toString());
                } else {
                    // A null body or null data both produce callPay with a null payload, still
                    // tagged with the requested pay type.
                    mView.callPay(payType, null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error only the message is logged under the tag "TAG".
                LogUtils.debug("TAG", "e=" + e.getMessage());
            }

        };
        mCompositeSubscription.add(subscriber);
        mAPIServices.payOrder(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
